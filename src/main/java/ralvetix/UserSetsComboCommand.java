package ralvetix;

import com.exoftware.act.atsession.AtSession;
import com.exoftware.act.commands.framework.AbstractAtCommand;
import com.exoftware.act.parameters.Parameters;

// This command is used to set the value of a combo control.
public class UserSetsComboCommand extends AbstractAtCommand {
	/**
	 * Calls setComboText, unlike the by-index and by-value commands, which call selectComboByIndex
	 * and selectComboByValue.
	 */
	protected void privateExecute(AtSession atSession, Parameters parameters) throws Exception {
		String parm1 = parameters.getFirst();
		String parm2 = parameters.getSecond();
		String parm3 = parameters.getThird();
		
		ProcessGUIActions pga = ProcessGUIActions.getInstance(parm1);
		pga.setComboText(parm2, parm3);
	}
}
