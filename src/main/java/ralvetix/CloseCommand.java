/*
 * Script command that forwards two parameters to ProcessGUIActions: the first picks the instance
 * returned by getInstance, and the second is handed to that instance's close method.
 */
package ralvetix;

import com.exoftware.act.atsession.AtSession;
import com.exoftware.act.commands.framework.AbstractAtCommand;
import com.exoftware.act.parameters.Parameters;

// This command closes a user's GUI window.
public class CloseCommand extends AbstractAtCommand {
	protected void privateExecute(AtSession atSession, Parameters parameters) throws Exception {
		String parm1 = parameters.getFirst();
		String parm2 = parameters.getSecond();
		
		ProcessGUIActions pga = ProcessGUIActions.getInstance(parm1);
		pga.close(parm2);
	}
}
