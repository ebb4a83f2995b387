/*
 * Shows a tool's script TextArea in its own window, and hides that window when it is closed.
 */
import java.awt.BorderLayout;
import java.awt.Event;
import java.awt.Frame;
import java.awt.TextArea;

class eframe extends Frame {
  TextArea t;

  /**
   * Clears the frame and puts the given TextArea in place of the current one.
   */
  public void newta(TextArea t2) {
    removeAll();
    t = t2;
    add("Center", t);
    repaint();
  }

  public eframe(String s, TextArea t2) {
    super(s);
    setLayout(new BorderLayout());
    t = t2;
    t.enableInputMethods(false); // else their window listener hides WINDOW_DESTROY from handleEvent
    add("Center", t);
    move(450, 300);
    pack();
    show();
  }

  public boolean handleEvent(Event e) {
    switch (e.id) {
      case Event.WINDOW_DESTROY:
        System.out.println("ha");
        hide();
        break;
    }
    return super.handleEvent(e);
  }


}
