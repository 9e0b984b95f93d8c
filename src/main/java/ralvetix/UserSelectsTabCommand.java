package ralvetix;

import com.exoftware.act.atsession.AtSession;
import com.exoftware.act.commands.framework.AbstractAtCommand;
import com.exoftware.act.parameters.Parameters;

// This command selects a specific tab within a tab folder.  Specify the tab by text label
// on the tab.
public class UserSelectsTabCommand extends AbstractAtCommand {
	/**
	 * Exceptions from getInstance or selectTab are not caught here; they leave privateExecute as
	 * thrown.
	 */
	protected void privateExecute(AtSession atSession, Parameters parameters) throws Exception {
		String parm1 = parameters.getFirst();
		String parm2 = parameters.getSecond();
		String parm3 = parameters.getThird();
		
		ProcessGUIActions pga = ProcessGUIActions.getInstance(parm1);
		pga.selectTab(parm2, parm3);
	}
}
