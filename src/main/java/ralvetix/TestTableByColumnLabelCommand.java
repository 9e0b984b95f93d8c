/*
 * Script command taking four parameters: the first chooses the ProcessGUIActions instance, and the
 * rest pass unchanged, in order, to testTableByColumnLabel.
 */
package ralvetix;

import com.exoftware.act.atsession.AtSession;
import com.exoftware.act.commands.framework.AbstractAtCommand;
import com.exoftware.act.parameters.Parameters;

// This command tests a specific table cell contents.
public class TestTableByColumnLabelCommand extends AbstractAtCommand {
	protected void privateExecute(AtSession atSession, Parameters parameters) throws Exception {
		String parm1 = parameters.getFirst();
		String parm2 = parameters.getSecond();
		String parm3 = parameters.getThird();
		// get(3) reads the value that follows the one returned by getThird, by its position.
		String parm4 = parameters.get(3);
		
		ProcessGUIActions pga = ProcessGUIActions.getInstance(parm1);
		pga.testTableByColumnLabel(parm2, parm3, parm4);
	}
}
