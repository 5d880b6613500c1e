package com.sap.edm.common;

/** The class EDMConstants contains constants describing skill levels. 
 *  They are used for the sake of easier readability.
 */
public class EDMConstants {
	/** Constant, meaning Beginner. */
	public static final short BEGINNER = 1;
	
	/** Constant, meaning Intermediate. */
	public static final short INTERMEDIATE = 2;
	
	/** Constant, meaning Advanced. */
	public static final short ADVANCED = 3;
	
}
