/*
 * Empty EventBus signal that AdManager posts when loadRewardVideo skips its request, fails to load
 * or its video closes.
 */
package app.manage.ad;

public class AdDialogCloseEvent {
}
