package ralvetix;

import com.exoftware.act.atsession.AtSession;
import com.exoftware.act.commands.framework.AbstractAtCommand;
import com.exoftware.act.parameters.Parameters;

// This command gets the contents of a specific text field control.
public class UserGetsTextFieldCommand extends AbstractAtCommand {
	/**
	 * No result from getTextField is used here; the first parameter selects the instance, the
	 * second is forwarded.
	 */
	protected void privateExecute(AtSession atSession, Parameters parameters) throws Exception {
		String parm1 = parameters.getFirst();
		String parm2 = parameters.getSecond();
		
		ProcessGUIActions pga = ProcessGUIActions.getInstance(parm1);
		pga.getTextField(parm2);
	}
}
