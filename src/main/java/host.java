// Stands in for the applet host (a browser or applet viewer), which nothing here runs:
// it shows a new Applet1 in a Frame, with the tool icons' folder as its code base.
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;

/**
 * Resolving ".." against the URL of the painton/ folder gives that folder's parent, for example
 * file:/app/classes/painton/ gives file:/app/classes/; this needs painton/ to be found on the
 * class path.
 */
public class host extends Frame implements AppletStub, AppletContext {
  URL base;

  public static void main(String args[]) throws Exception {
    new host();
  }

  public host() throws Exception {
    super("Applet1");
    base = new URL(host.class.getResource("painton/"), "..");
    Applet1 a = new Applet1();
    a.isStandalone = true;
    // The stub must be set before init, because the applet's getCodeBase and getAppletContext ask
    // the stub.
    a.setStub(this);
    add("Center", a);
    // init and then start, in the order a browser uses.
    a.init();
    a.start();
    resize(400, 300);
    show();
  }

  public boolean handleEvent(Event e) {
    // Closing the window ends the whole JVM, since nothing else stops the program.
    if (e.id == Event.WINDOW_DESTROY)
      System.exit(0);
    return super.handleEvent(e);
  }

  public URL getCodeBase() { return base; }
  public AppletContext getAppletContext() { return this; }
  public Image getImage(URL u) { return Toolkit.getDefaultToolkit().getImage(u); }
  /**
   * The applet gets no document base and no parameters, and the context methods below do nothing
   * or return null.
   */
  public URL getDocumentBase() { return null; }
  public boolean isActive() { return true; }
  public String getParameter(String s) { return null; }
  public void appletResize(int w, int h) { }
  public AudioClip getAudioClip(URL u) { return null; }
  public Applet getApplet(String s) { return null; }
  public Enumeration<Applet> getApplets() { return null; }
  public void showDocument(URL u) { }
  public void showDocument(URL u, String s) { }
  public void showStatus(String s) { }
  public void setStream(String s, InputStream i) { }
  public InputStream getStream(String s) { return null; }
  public Iterator<String> getStreamKeys() { return null; }
}
