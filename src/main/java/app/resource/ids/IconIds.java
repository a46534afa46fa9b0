/*
 * Holds three fixed integer icon identifiers as public compile-time constants.
 */
package app.resource.ids;

public final class IconIds 
{
	public static final  int firstIconId = 2131230920;
	public static final  int secondIconId = 2131231182;
	public static final  int thirdIconId = 2131231301;
}
