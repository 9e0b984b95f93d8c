package ralvetix;

import com.exoftware.act.atsession.AtSession;
import com.exoftware.act.commands.framework.AbstractAtCommand;
import com.exoftware.act.parameters.Parameters;

// This command is used to invoke a method on a Shell.
public class InvokeMethodCommand extends AbstractAtCommand {
	/**
	 * Unlike the other commands, this passes true to getInstance; the second parameter is handed
	 * to invokeMethod.
	 */
	protected void privateExecute(AtSession atSession, Parameters parameters) throws Exception {
		String parm1 = parameters.getFirst();
		String parm2 = parameters.getSecond();
		
		ProcessGUIActions pga = ProcessGUIActions.getInstance(parm1, true);
		pga.invokeMethod(parm2);
	}
}
