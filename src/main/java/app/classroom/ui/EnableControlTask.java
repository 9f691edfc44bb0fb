/*
 * When run, re-enables the begin button of the activity held by the given
 * OneToManyBeginClassListener, reached through its activity field.
 */
package app.classroom.ui;

/**
 * Function: 启用控制
 */
public class EnableControlTask implements Runnable {
    public final OneToManyBeginClassListener owner;

    public EnableControlTask(OneToManyBeginClassListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.binding.beginButton.setEnabled(true);
    }
}
