/*
 * Wraps an AWT Graphics with the small set of calls the tool scripts use: drawing, clamped
 * colours, random offsets, a time-based value and XOR mode. The constructor also makes an
 * offscreen image the size of the panel and keeps its Graphics in bg.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.util.Random;

public class mgraphics {
  Graphics g;
  Image gim;
  int cbw, cbh;
  Graphics bg;
  Panel cp;
  Random ran = new Random();

  public mgraphics(Panel cp, Graphics g, int cbw, int cbh) {
    this.cp = cp;
    this.g = g;
    this.cbw = cbw;
    this.cbh = cbh;
    gim = this.cp.createImage(cbw, cbh);
    bg = gim.getGraphics();
  }

  public void setColor(int r, int gr, int b) {
    // Each channel is clamped to 0..255, because the Color constructor throws
    // IllegalArgumentException outside that range.
    if (r < 0)
      r = 0;
    if (r > 255)
      r = 255;
    if (gr < 0)
      gr = 0;
    if (gr > 255)
      gr = 255;
    if (b < 0)
      b = 0;
    if (b > 255)
      b = 255;
    g.setColor(new Color(r, gr, b));
  }

  public int pr(int mod) {
    // Rounds a value in [0, mod) to 0..mod. For mod 10, the result is 10 only when the float is at
    // least 0.95.
    return (int) (ran.nextFloat() * mod + 0.5);
  }
  public int r(int mod) {
    // Spreads to [-mod, mod). The int cast truncates toward zero, so for mod 10, -9.5 becomes -9
    // and the range is -9..10.
    return (int) ((ran.nextFloat()-0.5)*2*mod + 0.5);
  }

  public int gett() {
    // Scales the milliseconds within the current second to 0..254. For example, 999 * 255 / 1000 =
    // 254.
    return (int) ((System.currentTimeMillis() % 1000) * 255 / 1000);
  }

  public void modexor(int r, int g2, int b) {
    // In XOR mode, drawing the same shape twice restores the pixels, so the line tool can erase
    // its previous rubber-band line.
    g.setXORMode(new Color(r, g2, b));
  }

  public void modesrc() {
    g.setPaintMode();
  }

  public void drawLine(int x, int y, int x2, int y2) {
    g.drawLine(x, y, x2, y2);
  }

  public void fillRect(int x, int y, int w, int h) {
    g.fillRect(x, y, w, h);
  }

  public void fillOval(int x, int y, int w, int h) {
    g.fillOval(x, y, w, h);
  }
  
  public void fillCircle(int xp, int yp, int rad) {
    // A negative radius is flipped, so the bounding box measures 2 * |rad| around the centre.
    if(rad < 0) rad = -rad;
    g.fillOval(xp-rad, yp-rad, 2*rad, 2*rad);
  }
  
  public void drawCircle(int xp, int yp, int rad) {
    if(rad < 0) rad = -rad;
    g.drawOval(xp-rad, yp-rad, 2*rad, 2*rad);
  }

  public void drawRect(int x, int y, int w, int h) {
    g.drawRect(x, y, w, h);
  }

  public void drawOval(int x, int y, int w, int h) {
    g.drawOval(x, y, w, h);
  }

}
