package ralvetix;

import com.exoftware.act.atsession.AtSession;
import com.exoftware.act.commands.framework.AbstractAtCommand;
import com.exoftware.act.parameters.Parameters;

// This command is used to set the value of a combo control by ordinal index into the
//  underlying combo list.
public class UserSelectsComboByIndexCommand extends AbstractAtCommand {
	/**
	 * The index is passed as text; this class never checks that it is numeric or in range.
	 */
	protected void privateExecute(AtSession atSession, Parameters parameters) throws Exception {
		String parm1 = parameters.getFirst();
		String parm2 = parameters.getSecond();
		String parm3 = parameters.getThird();
		
		ProcessGUIActions pga = ProcessGUIActions.getInstance(parm1);
		pga.selectComboByIndex(parm2, parm3);
	}
}
