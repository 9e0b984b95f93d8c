/*
 * Script command with two parameters: the first selects the ProcessGUIActions instance through
 * getInstance, and the second is passed unchanged to that instance's clickButton method.
 */
package ralvetix;

import com.exoftware.act.atsession.AtSession;
import com.exoftware.act.commands.framework.AbstractAtCommand;
import com.exoftware.act.parameters.Parameters;

// This command pushes a particular button object.
public class UserClicksButtonCommand extends AbstractAtCommand {
	protected void privateExecute(AtSession atSession, Parameters parameters) throws Exception {
		String parm1 = parameters.getFirst();
		String parm2 = parameters.getSecond();
		
		ProcessGUIActions pga = ProcessGUIActions.getInstance(parm1);
		pga.clickButton(parm2);
	}
}
