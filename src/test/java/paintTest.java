/*
 * Drives the paint applet through the host window and checks the screen pixels it leaves. Events
 * go synchronously to the iconpanel, which picks tools, and to the jj canvas, which receives
 * strokes. A Robot screen capture then reads back the pixels. All tests share one window and one
 * canvas, so each test draws in its own area and restores any tool script it changes.
 */
import static org.junit.Assert.*;

import java.awt.*;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.BeforeClass;
import org.junit.Test;

public class paintTest {
  static jj j;
  static iconpanel ip;
  static Robot r;

  @BeforeClass
  public static void start() throws Exception {
    host.main(null);
    // This assumes the applet's first child is the canvas and its second is the icon panel.
    Container a = (Container) Frame.getFrames()[0].getComponent(0);
    j = (jj) a.getComponent(0);
    ip = (iconpanel) a.getComponent(1);
    r = new Robot();
    r.delay(1000);
  }

  static void mouse(Component c, int id, int x, int y, int mods) throws Exception {
    // invokeAndWait runs the dispatch on the event thread and waits for it, so the stroke has
    // happened before the next call.
    EventQueue.invokeAndWait(() -> c.dispatchEvent(new MouseEvent(c, id, 0, mods, x, y, 1, false)));
  }

  static void pick(int tool, int mods) throws Exception {
    // Icons sit 22 pixels apart, so tool 2 is pressed at y 58.
    mouse(ip, MouseEvent.MOUSE_PRESSED, 12, 14 + 22 * tool, mods);
  }

  // selects a tool, then presses at the first point and drags through the others
  static void draw(int tool, int... xy) throws Exception {
    pick(tool, 0);
    mouse(j, MouseEvent.MOUSE_PRESSED, xy[0], xy[1], 0);
    for (int k = 2; k < xy.length; k += 2)
      mouse(j, MouseEvent.MOUSE_DRAGGED, xy[k], xy[k + 1], 0);
    mouse(j, MouseEvent.MOUSE_RELEASED, xy[xy.length - 2], xy[xy.length - 1], 0);
  }

  static BufferedImage shot(Component c) {
    // Flushing, idling and a short delay let repaints reach the screen before the capture.
    Toolkit.getDefaultToolkit().sync();
    r.waitForIdle();
    r.delay(200);
    return r.createScreenCapture(new Rectangle(c.getLocationOnScreen(), c.getSize()));
  }

  static int at(BufferedImage s, int x, int y) {
    // The alpha byte is masked off so colours compare as 0xRRGGBB.
    return s.getRGB(x, y) & 0xffffff;
  }

  @Test
  public void startsWithPaletteWhiteCanvasAndIcons() {
    BufferedImage p = shot(ip), c = shot(j);
    assertEquals(0x808080, at(p, 30, 130));
    assertEquals(0xffff00, at(p, 15, 15 + 22 * ip.cursel));
    // The modulus 5 means five tools, and only the selected one is yellow.
    assertEquals(0xffffff, at(p, 15, 15 + 22 * ((ip.cursel + 1) % 5)));
    assertEquals(0xffffff, at(c, c.getWidth() / 2, c.getHeight() / 2));
  }

  @Test
  public void clickSelectsToolAndBelowTheIconsKeepsIt() throws Exception {
    pick(1, 0);
    // The click at y 130 falls below the last icon and must keep tool 1 selected.
    mouse(ip, MouseEvent.MOUSE_PRESSED, 12, 130, 0);
    BufferedImage p = shot(ip);
    assertEquals(0xffffff, at(p, 15, 15));
    assertEquals(0xffff00, at(p, 15, 15 + 22));
  }

  @Test
  public void toolsLeaveTheirMarks() throws Exception {
    draw(0, 20, 20, 120, 20, 120, 80);
    draw(1, 160, 20, 220, 20);
    // Four airbrush samples at one point must scatter dots within 10 pixels of it, between 6 and
    // 199 of them.
    draw(2, 60, 150, 60, 150, 60, 150, 60, 150);
    draw(1, 300, 60);
    // Erasing where the brush stamped leaves white.
    draw(4, 300, 60);
    BufferedImage c = shot(j);
    for (int k = 20; k <= 120; k++)
      assertEquals("pencil", 0, at(c, k, 20));
    for (int k = 20; k <= 80; k++)
      assertEquals("pencil", 0, at(c, 120, k));
    // With a radius 8 stamp, 166,20 and 220,26 lie within 6 of an event point, but 190,20 lies 30
    // away, so nothing is drawn between events.
    assertEquals("brush", 0, at(c, 166, 20));
    assertEquals("brush", 0, at(c, 220, 26));
    assertEquals("brush", 0xffffff, at(c, 190, 20));
    int in = 0;
    for (int x = 40; x <= 80; x++)
      for (int y = 130; y <= 170; y++)
        if (at(c, x, y) == 0) {
          assertTrue("airbrush", Math.abs(x - 60) <= 10 && Math.abs(y - 150) <= 10);
          in++;
        }
    assertTrue("airbrush", in > 5 && in < 200);
    assertEquals("eraser", 0xffffff, at(c, 300, 60));
  }

  @Test
  public void lineToolDrawsTheStraightLineAtRelease() throws Exception {
    draw(3, 50, 200, 150, 260, 250, 200);
    BufferedImage c = shot(j);
    // The line runs from press to release, so 150,200 is black, while the dragged-through point
    // stays white.
    assertEquals(0, at(c, 150, 200));
    assertEquals(0xffffff, at(c, 100, 230));
  }

  @Test
  public void shiftClickOpensScriptEditorAndEditsChangeTheTool() throws Exception {
    pick(1, InputEvent.SHIFT_DOWN_MASK);
    eframe e = ip.curf;
    assertEquals("brush.GIF", e.getTitle());
    assertTrue(e.isShowing() && e.getWidth() > 100 && e.getHeight() > 50);
    assertEquals("g.setColor(0,0,0);\ng.fillCircle(mx,my,8);", e.t.getText());
    // With a red outline of radius 20 at 300,200, 320,200 turns red and the centre stays white.
    e.t.setText("g.setColor(255,0,0); g.drawCircle(mx,my,20);");
    draw(1, 300, 200);
    BufferedImage c = shot(j);
    assertEquals(0xff0000, at(c, 320, 200));
    assertEquals(0xffffff, at(c, 300, 200));
    // Shift-picking another tool hides the open editor and replaces curf.
    pick(4, InputEvent.SHIFT_DOWN_MASK);
    assertFalse(e.isShowing());
    assertEquals("eraser.GIF", ip.curf.getTitle());
    // Restoring the default brush script keeps later tests' brush black.
    e.t.setText(ip.tadef[1]);
    e = ip.curf;
    e.t.requestFocus(); // as a user does before typing in it
    r.waitForIdle();
    e.dispatchEvent(new WindowEvent(e, WindowEvent.WINDOW_CLOSING));
    assertFalse(e.isShowing());
  }

  @Test
  public void scriptMistakeIsReportedAndDrawingGoesOn() throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream old = System.out;
    // Script errors are printed to System.out, so it is captured here with autoflush.
    System.setOut(new PrintStream(out, true));
    ip.tas[0].setText("g.drawLine(");
    draw(0, 30, 240);
    System.setOut(old);
    assertTrue(out.toString().startsWith("got exception (prog is: g.drawLine("));
    ip.tas[0].setText(ip.tadef[0]);
    // After an error, a corrected script must still draw.
    draw(0, 30, 240, 90, 240);
    assertEquals(0, at(shot(j), 60, 240));
  }

  @Test
  public void drawingAfterAPartialRepaintShowsOutsideIt() throws Exception {
    EventQueue.invokeAndWait(() -> {
      Graphics g = j.getGraphics();
      // A paint clipped to 20x20 must not limit later strokes at 340,250.
      g.clipRect(0, 0, 20, 20);
      j.paint(g);
    });
    draw(1, 340, 250);
    assertEquals(0, at(shot(j), 340, 250));
  }
}
