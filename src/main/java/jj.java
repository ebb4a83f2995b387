/*
 * Canvas that runs the selected tool's script through a BeanShell Interpreter on each mouse press
 * and drag, binding g to an mgraphics wrapper and the mouse position to script variables.
 */
import bsh.Interpreter;

import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Rectangle;

class jj extends Panel {
  Image im;
  Graphics img;
  Interpreter i = new Interpreter();
  iconpanel ip;
  int mx, my;
  int lastmx = -99, lastmy = -99;
  int startmx, startmy;
  mgraphics curm;
  String prog;
  int cbw, cbh;

  public jj() {
  }

  public boolean mouseDown(Event evt, int x, int y) {
    prog = ip.getText();
    try {
       i.set("g", curm);
       // A press resets lastmx, lastmy, startmx and startmy to the press point, while drags set
       // only mx and my, so values the script assigns persist in the interpreter between events.
       i.set("lastmy", y);
       i.set("lastmx", x);
       i.set("mx", x);
       i.set("my", y);
       i.set("startmx", x);
       i.set("startmy", y);
       i.set("cbw", cbw);
       i.set("cbh", cbh);
       i.eval(prog);
     } catch (Exception e) {
       System.out.println("got exception (prog is: "+prog);
     }
    return true;
  }

  public boolean mouseDrag(Event evt, int x, int y) {
    prog = ip.getText();
    try {
       i.set("g", curm);
       i.set("my", y);
       i.set("mx", x);
       i.set("cbw", cbw);
       i.set("cbh", cbh);
       i.eval(prog);
     } catch (Exception e) {
       System.out.println("got exception (prog is: "+prog);
     }
    return true;
  }

  public void paint(Graphics g) {
    Rectangle cb;
    cb = bounds();
    g.setColor(Color.white);
    g.fillRect(0, 0, cbw = cb.width, cbh = cb.height);
    g.setColor(Color.gray);
    g.drawRect(0, 0, cbw - 1, cbh - 1);
    // Until the first paint curm is null, so scripts that use g fail and only the message is
    // printed.
    if (cbw > 0)
      curm = new mgraphics(this, getGraphics(), cbw, cbh);
  }
}
