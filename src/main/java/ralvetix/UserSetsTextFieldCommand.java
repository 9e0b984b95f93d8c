package ralvetix;

import com.exoftware.act.atsession.AtSession;
import com.exoftware.act.commands.framework.AbstractAtCommand;
import com.exoftware.act.parameters.Parameters;

// This command is used to set the value of a text field control.
public class UserSetsTextFieldCommand extends AbstractAtCommand {
	/**
	 * Exceptions from getInstance or setTextField propagate; a failure here is neither caught nor
	 * counted by this class.
	 */
	protected void privateExecute(AtSession atSession, Parameters parameters) throws Exception {
		String parm1 = parameters.getFirst();
		String parm2 = parameters.getSecond();
		String parm3 = parameters.getThird();
		
		ProcessGUIActions pga = ProcessGUIActions.getInstance(parm1);
		pga.setTextField(parm2, parm3);
	}
}
