/*
 * Empty EventBus signal that AdManager posts when loadRewardVideo skips its request.
 */
package app.manage.ad;

public class AdDialogCloseEvent {
}
