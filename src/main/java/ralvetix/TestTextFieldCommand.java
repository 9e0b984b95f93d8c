/*
 * Script command that passes three parameters to ProcessGUIActions: the first selects the instance
 * through getInstance, and the second and third are given to testTextField in their script order.
 */
package ralvetix;

import com.exoftware.act.atsession.AtSession;
import com.exoftware.act.commands.framework.AbstractAtCommand;
import com.exoftware.act.parameters.Parameters;

// This command tests the contents of a specific text field control.
public class TestTextFieldCommand extends AbstractAtCommand {
	protected void privateExecute(AtSession atSession, Parameters parameters) throws Exception {
		String parm1 = parameters.getFirst();
		String parm2 = parameters.getSecond();
		String parm3 = parameters.getThird();
		
		ProcessGUIActions pga = ProcessGUIActions.getInstance(parm1);
		pga.testTextField(parm2, parm3);
	}
}
