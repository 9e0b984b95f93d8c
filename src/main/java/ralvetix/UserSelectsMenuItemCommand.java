package ralvetix;

import com.exoftware.act.atsession.AtSession;
import com.exoftware.act.commands.framework.AbstractAtCommand;
import com.exoftware.act.parameters.Parameters;

// This command selects a menu item from a popup menu.  Therefore, prior to executing this
// command, you should right click on a specific control.
public class UserSelectsMenuItemCommand extends AbstractAtCommand {
	/**
	 * Nothing here verifies that a popup is showing; the order of commands in the .act file must
	 * ensure it.
	 */
	protected void privateExecute(AtSession atSession, Parameters parameters) throws Exception {
		String parm1 = parameters.getFirst();
		String parm2 = parameters.getSecond();
		String parm3 = parameters.getThird();
		
		ProcessGUIActions pga = ProcessGUIActions.getInstance(parm1);
		pga.selectMenuItem(parm2, parm3);
	}
}
