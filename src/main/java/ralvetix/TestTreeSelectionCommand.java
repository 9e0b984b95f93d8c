/*
 * Forwards a three-parameter script step: the first value picks the ProcessGUIActions instance
 * from getInstance, and the second and third become the two arguments of testTreeSelection, in
 * order.
 */
package ralvetix;

import com.exoftware.act.atsession.AtSession;
import com.exoftware.act.commands.framework.AbstractAtCommand;
import com.exoftware.act.parameters.Parameters;

// This command tests the selected node within a tree.
public class TestTreeSelectionCommand extends AbstractAtCommand {
	protected void privateExecute(AtSession atSession, Parameters parameters) throws Exception {
		String parm1 = parameters.getFirst();
		String parm2 = parameters.getSecond();
		String parm3 = parameters.getThird();
		
		ProcessGUIActions pga = ProcessGUIActions.getInstance(parm1);
		pga.testTreeSelection(parm2, parm3);
	}
}
