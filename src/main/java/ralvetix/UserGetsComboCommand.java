/*
 * Forwards a two-parameter script step to ProcessGUIActions: the first value picks the instance,
 * and the second goes to getComboText, whose result is not used here.
 */
package ralvetix;

import com.exoftware.act.atsession.AtSession;
import com.exoftware.act.commands.framework.AbstractAtCommand;
import com.exoftware.act.parameters.Parameters;

// This command gets the contents of a specific combo control.
public class UserGetsComboCommand extends AbstractAtCommand {
	protected void privateExecute(AtSession atSession, Parameters parameters) throws Exception {
		String parm1 = parameters.getFirst();
		String parm2 = parameters.getSecond();
		
		ProcessGUIActions pga = ProcessGUIActions.getInstance(parm1);
		pga.getComboText(parm2);
	}
}
