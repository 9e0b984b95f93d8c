package ralvetix;

import com.exoftware.act.atsession.AtSession;
import com.exoftware.act.commands.framework.AbstractAtCommand;
import com.exoftware.act.parameters.Parameters;

// This command is used to collapse a node within a Tree object.
public class UserCollapsesTreeCommand extends AbstractAtCommand {
	/**
	 * Mirrors UserExpandsTreeCommand parameter for parameter, but calls collapseTree instead of
	 * expandTree.
	 */
	protected void privateExecute(AtSession atSession, Parameters parameters) throws Exception {
		String parm1 = parameters.getFirst();
		String parm2 = parameters.getSecond();
		String parm3 = parameters.getThird();
		
		ProcessGUIActions pga = ProcessGUIActions.getInstance(parm1);
		pga.collapseTree(parm2, parm3);
	}
}
