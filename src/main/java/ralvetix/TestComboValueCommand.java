/*
 * Script command that reads three parameters and forwards them to ProcessGUIActions: the first
 * picks the instance through getInstance, and the second and third go to testComboValue in that
 * order.
 */
package ralvetix;

import com.exoftware.act.atsession.AtSession;
import com.exoftware.act.commands.framework.AbstractAtCommand;
import com.exoftware.act.parameters.Parameters;

// This command tests a combo value.
public class TestComboValueCommand extends AbstractAtCommand {
	protected void privateExecute(AtSession atSession, Parameters parameters) throws Exception {
		String parm1 = parameters.getFirst();
		String parm2 = parameters.getSecond();
		String parm3 = parameters.getThird();
		
		ProcessGUIActions pga = ProcessGUIActions.getInstance(parm1);
		pga.testComboValue(parm2, parm3);
	}
}
