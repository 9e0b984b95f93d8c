/*
 * Forwards a three-parameter script step to ProcessGUIActions: the first value chooses the
 * instance from getInstance, and the second and third are handed to setString in that order.
 */
package ralvetix;

import com.exoftware.act.atsession.AtSession;
import com.exoftware.act.commands.framework.AbstractAtCommand;
import com.exoftware.act.parameters.Parameters;

// This command is a way to store a generic string value.
public class UserSetsStringCommand extends AbstractAtCommand {
	protected void privateExecute(AtSession atSession, Parameters parameters) throws Exception {
		String parm1 = parameters.getFirst();
		String parm2 = parameters.getSecond();
		String parm3 = parameters.getThird();
		
		ProcessGUIActions pga = ProcessGUIActions.getInstance(parm1);
		pga.setString(parm2, parm3);
	}
}
