/*
 * Holds four fixed integer style identifiers as public compile-time constants.
 */
package app.resource.styles;

public final class StyleIds {

	/**
	 * Values come in two consecutive pairs.
	 */
	public static final  int      firstStyleId = 2131231144;
	public static final  int     secondStyleId = 2131231145;
	public static final  int     thirdStyleId = 2131231254;
	public static final  int     fourthStyleId = 2131231255;
	
}
