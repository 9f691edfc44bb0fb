/*
 * Runnable that, when run, turns the begin button back on in the activity held by its owner.
 */
package app.classroom.ui;

public class ButtonEnabler implements Runnable {
    public final OneToOneBeginClassListener owner;
    public ButtonEnabler(OneToOneBeginClassListener owner) { this.owner = owner; }
    @Override
    public void run() {
        owner.activity.binding.beginButton.setEnabled(true);
    }
}
