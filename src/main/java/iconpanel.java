/*
 * A vertical palette of five drawing tools. Each tool has an on icon, an off icon and a script
 * held in its own TextArea. A click picks a tool by its row, a shift-click also opens an editor
 * window on that tool's script, and getText hands the current script to the caller. The scripts
 * call names such as setColor, fillCircle, r and modexor, which match methods of mgraphics.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.TextArea;

class iconpanel extends Panel {
  String arr[] = {"pencil.GIF", "brush.GIF", "airbrush.GIF", "line.GIF", "eraser.GIF"};
  String tadef[] = { "g.setColor(0,0,0);g.drawLine(lastmx,lastmy,mx,my);\nlastmx = mx; lastmy = my;",
    "g.setColor(0,0,0);\ng.fillCircle(mx,my,8);",
    "g.setColor(0,0,0);\nfor(i=0;i<10;i++) {\n\tx=mx+g.r(10);\n\ty=my+g.r(10);\n\tg.drawLine(x,y,x,y);\n}",
    "g.setColor(0,0,0);\ng.modexor(255,255,255);\ng.drawLine(lastmx,lastmy,startmx,startmy);\ng.drawLine(mx,my,startmx,startmy);\ng.modesrc();\nlastmx = mx; lastmy = my;",
    "g.setColor(255,255,255);\ng.fillRect(mx-8,my-8,16,16);",
   "g.drawLine(mx,my,lastmx,lastmy)", "g.drawLine(mx,my,lastmx,lastmy)",
   "g.drawLine(mx,my,lastmx,lastmy)"
  };
  /**
   * Rows hold the on, off and crack icons, and the columns are tools.
   */
  Image im[][] = new Image[3][8];
  int oy = 4;
  int ox = 4;
  int dh = 20;
  /**
   * Index of the selected tool. It picks the on icon in paint and the script returned by getText.
   */
  int cursel = 0;
  TextArea tas[] = new TextArea[10];
  eframe curf;
  Rectangle cb;
  int cbw, cbh;

  public String getText() {
     return tas[cursel].getText();
  }

  public iconpanel(Applet ad) {
    int i;
    for (i = 0; i < 5; i++) {
      im[0][i] = ad.getImage(ad.getCodeBase(), "painton/" + arr[i]);
      im[1][i] = ad.getImage(ad.getCodeBase(), "paintoff/" + arr[i]);
      im[2][i] = ad.getImage(ad.getCodeBase(), "paintcrack/" + arr[i]);
      tas[i] = new TextArea(tadef[i]);
    }
  }

  public boolean mouseDown(Event evt, int x, int y) {
    // Each row is dh + 2 = 22 pixels tall, starting at oy. For example, y = 50 gives 46 / 22 = 2,
    // the airbrush. Integer division truncates toward zero, so y from -17 to 25 all give row 0.
    int tsel = (y - oy) / (dh + 2);
    if (tsel < 0 || tsel >= 5)
      return true;
    cursel = tsel;
    // The modifiers must equal SHIFT_MASK exactly, so shift together with another modifier only
    // selects the tool.
    if (evt.modifiers == Event.SHIFT_MASK) { // shift-click opens the tool's script editor
      // Only one editor stays open, because the previous one is disposed before the new one is
      // made.
      if (curf != null)
         curf.dispose();
      curf = new eframe(arr[cursel], tas[cursel]);
    }
    repaint();
    return true;
  }

  public void paint(Graphics g) {
    int i;
    // The size is read on every paint, so the background and the right edge follow resizes.
    cb = bounds();
    cbw = cb.width;
    cbh = cb.height;
    g.setColor(Color.gray);
    g.fillRect(0, 0, cbw, cbh);
    for (i = 0; i < 5; i++) {
      // The selected tool uses row 0 (on) and the others row 1 (off). The image sits 1 pixel
      // inside the 24 by dh frame drawn next.
      g.drawImage(im[(i == cursel ? 0 : 1)][i], ox + 1, oy + (dh + 2) * i + 1, this);
      g.setColor(Color.black);
      g.drawRect(ox, oy + (dh + 2) * i, 24, dh);
    }
    g.drawLine(cbw - 1, 0, cbw - 1, cbh);
  }

  public Dimension preferredSize() {
    return new Dimension(34, 100);
  }
}
