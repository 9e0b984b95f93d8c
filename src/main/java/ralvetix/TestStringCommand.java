/*
 * Forwards a three-parameter script step to ProcessGUIActions: the first value selects the
 * instance from getInstance, and the second and third become the arguments to testString, in the
 * same order.
 */
package ralvetix;

import com.exoftware.act.atsession.AtSession;
import com.exoftware.act.commands.framework.AbstractAtCommand;
import com.exoftware.act.parameters.Parameters;

// This command tests a generic string value.
public class TestStringCommand extends AbstractAtCommand {
	protected void privateExecute(AtSession atSession, Parameters parameters) throws Exception {
		String parm1 = parameters.getFirst();
		String parm2 = parameters.getSecond();
		String parm3 = parameters.getThird();
		
		ProcessGUIActions pga = ProcessGUIActions.getInstance(parm1);
		pga.testString(parm2, parm3);
	}
}
