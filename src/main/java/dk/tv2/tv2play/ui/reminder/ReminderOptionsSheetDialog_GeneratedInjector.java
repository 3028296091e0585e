/*
 * Declares the method the injection component implements to supply a ReminderOptionsSheetDialog
 * with its dependencies.
 */
package dk.tv2.tv2play.ui.reminder;

public interface ReminderOptionsSheetDialog_GeneratedInjector {
  void injectReminderOptionsSheetDialog(ReminderOptionsSheetDialog reminderOptionsSheetDialog);
}
