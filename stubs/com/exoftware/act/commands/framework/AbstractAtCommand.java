// Stand-in for the script framework's command base class, written for this project from its
// callers: MainEntry calls execute, which runs the subclass's privateExecute.
package com.exoftware.act.commands.framework;

import com.exoftware.act.atsession.AtSession;
import com.exoftware.act.parameters.Parameters;

public abstract class AbstractAtCommand {
	public void execute(AtSession atSession, Parameters parameters) throws Exception {
		privateExecute(atSession, parameters);
	}

	protected abstract void privateExecute(AtSession atSession, Parameters parameters)
			throws Exception;
}
