/*
 * Script command taking three parameters: the first selects the ProcessGUIActions instance through
 * getInstance, and the second and third pass unchanged, in order, to selectTableRowByIndex.
 */
package ralvetix;

import com.exoftware.act.atsession.AtSession;
import com.exoftware.act.commands.framework.AbstractAtCommand;
import com.exoftware.act.parameters.Parameters;

public class UserSelectsTableRowByIndexCommand extends AbstractAtCommand {
	protected void privateExecute(AtSession atSession, Parameters parameters) throws Exception {
		String parm1 = parameters.getFirst();
		String parm2 = parameters.getSecond();
		String parm3 = parameters.getThird();
		
		ProcessGUIActions pga = ProcessGUIActions.getInstance(parm1);
		pga.selectTableRowByIndex(parm2, parm3);
	}
}
