/*
 * Empty EventBus signal that AdManager posts when an interstitial finishes or is skipped.
 */
package app.manage.ad;

public class AdCloseEvent {
}
