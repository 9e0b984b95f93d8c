/*
 * Forwards a four-parameter script step to ProcessGUIActions: the first value picks the instance
 * from getInstance, and the other three become the arguments of selectTableRowByValue, in script
 * order.
 */
package ralvetix;

import com.exoftware.act.atsession.AtSession;
import com.exoftware.act.commands.framework.AbstractAtCommand;
import com.exoftware.act.parameters.Parameters;

// This command selects a specific table row based on the displayed contents.
public class UserSelectsTableRowByValueCommand extends AbstractAtCommand {
	protected void privateExecute(AtSession atSession, Parameters parameters) throws Exception {
		String parm1 = parameters.getFirst();
		String parm2 = parameters.getSecond();
		String parm3 = parameters.getThird();
		// The fourth value is read by position with get(3), after the three named accessors.
		String parm4 = parameters.get(3);
		
		ProcessGUIActions pga = ProcessGUIActions.getInstance(parm1);
		pga.selectTableRowByValue(parm2, parm3, parm4);
	}
}
