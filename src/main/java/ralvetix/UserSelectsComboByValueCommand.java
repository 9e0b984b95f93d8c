package ralvetix;

import com.exoftware.act.atsession.AtSession;
import com.exoftware.act.commands.framework.AbstractAtCommand;
import com.exoftware.act.parameters.Parameters;

// This command is used to set the value of a combo control by specific value.
public class UserSelectsComboByValueCommand extends AbstractAtCommand {
	/**
	 * The value is forwarded as given; no comparison with the combo's items is made in this class.
	 */
	protected void privateExecute(AtSession atSession, Parameters parameters) throws Exception {
		String parm1 = parameters.getFirst();
		String parm2 = parameters.getSecond();
		String parm3 = parameters.getThird();
		
		ProcessGUIActions pga = ProcessGUIActions.getInstance(parm1);
		pga.selectComboByValue(parm2, parm3);
	}
}
