/*
 * Declares an empty public class with no members of its own.
 */
package com.obberex.otherlib.fchat;

public class FChatTool 
{
	
}
