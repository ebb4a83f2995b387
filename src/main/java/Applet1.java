import java.applet.Applet;
import java.awt.BorderLayout;

public class Applet1 extends Applet {
  boolean isStandalone = false;

  //Get a parameter value
  public String getParameter(String key, String def) {
    return isStandalone ? System.getProperty(key, def) :
      (getParameter(key) != null ? getParameter(key) : def);
  }

  //Construct the applet
  public Applet1() {
  }
  //Initialize the applet
  public void init() {
    iconpanel c;
    jj j;
    try  {
      jbInit();
      setLayout(new BorderLayout());
      add("Center",j=new jj());
      add("West",c=new iconpanel(this));
      j.ip = c;
      
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  //Component initialization
  private void jbInit() throws Exception  {
  }
  //Get Applet information
  public String getAppletInfo() {
    return "Applet Information";
  }
  //Get parameter info
  public String[][] getParameterInfo() {
    return null;
  }
}
