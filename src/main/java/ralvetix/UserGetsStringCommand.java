/*
 * Script command with two parameters: the first selects the ProcessGUIActions instance, and the
 * second goes to getString; this command does not use the call's result.
 */
package ralvetix;

import com.exoftware.act.atsession.AtSession;
import com.exoftware.act.commands.framework.AbstractAtCommand;
import com.exoftware.act.parameters.Parameters;

// This command gets a specific generic "string" value.
public class UserGetsStringCommand extends AbstractAtCommand {
	protected void privateExecute(AtSession atSession, Parameters parameters) throws Exception {
		String parm1 = parameters.getFirst();
		String parm2 = parameters.getSecond();
		
		ProcessGUIActions pga = ProcessGUIActions.getInstance(parm1);
		pga.getString(parm2);
	}
}
