package ralvetix;

import com.exoftware.act.atsession.AtSession;
import com.exoftware.act.commands.framework.AbstractAtCommand;
import com.exoftware.act.parameters.Parameters;

// This command picks a specific menu item from the window's main menu bar.
public class UserSelectsMenuCommand extends AbstractAtCommand {
	/**
	 * Both values after the instance name are passed to selectMenu; nothing is checked or
	 * converted here.
	 */
	protected void privateExecute(AtSession atSession, Parameters parameters) throws Exception {
		String parm1 = parameters.getFirst();
		String parm2 = parameters.getSecond();
		String parm3 = parameters.getThird();
		
		ProcessGUIActions pga = ProcessGUIActions.getInstance(parm1);
		pga.selectMenu(parm2, parm3);
	}
}
