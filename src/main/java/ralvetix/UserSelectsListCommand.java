package ralvetix;

import com.exoftware.act.atsession.AtSession;
import com.exoftware.act.commands.framework.AbstractAtCommand;
import com.exoftware.act.parameters.Parameters;

// This command is used to set the value of a list control.
public class UserSelectsListCommand extends AbstractAtCommand {
	/**
	 * The first parameter selects the instance; the second and third go to selectList unchanged
	 * and in order.
	 */
	protected void privateExecute(AtSession atSession, Parameters parameters) throws Exception {
		String parm1 = parameters.getFirst();
		String parm2 = parameters.getSecond();
		String parm3 = parameters.getThird();
		
		ProcessGUIActions pga = ProcessGUIActions.getInstance(parm1);
		pga.selectList(parm2, parm3);
	}
}
