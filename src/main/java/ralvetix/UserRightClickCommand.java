package ralvetix;

import com.exoftware.act.atsession.AtSession;
import com.exoftware.act.commands.framework.AbstractAtCommand;
import com.exoftware.act.parameters.Parameters;

// This command right clicks on a particular control, preferably a Tree or Table.
public class UserRightClickCommand extends AbstractAtCommand {
	/**
	 * The two values after the instance name go to rightClick; nothing here restricts the control
	 * type.
	 */
	protected void privateExecute(AtSession atSession, Parameters parameters) throws Exception {
		String parm1 = parameters.getFirst();
		String parm2 = parameters.getSecond();
		String parm3 = parameters.getThird();
		
		ProcessGUIActions pga = ProcessGUIActions.getInstance(parm1);
		pga.rightClick(parm2, parm3);
	}
}
