// Stand-in for the script framework's session class, written for this project: one is made per
// script run and handed to every command; the project calls none of its members.
package com.exoftware.act.atsession;

public class AtSession {
}
