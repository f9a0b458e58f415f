/*
 * Covers the ways the simulation starts and ends other than the plain main window. These are
 * description pages from the view's popup menu and their choice by locale, start options, the
 * applet inside a host frame or alone, the model pane inside a caller's frame, a disabled
 * evolution page and closing the main window. Applets come from applet(), which gives them a fixed
 * codebase, the parameters of a map and no applet context. The two tests that change global state
 * put it back in a finally block, so the other tests run as before.
 */
package users.bu.duffy.waves.Ripple_Tank_Interference_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Component;
import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.display.OSPRuntime;

/** Description pages, start options, applet, embedding, pages on and off, quit */
@SuppressWarnings({"deprecation", "removal"})
class StartsTest extends TankTest {

  // getCodeBase cannot fail for this fixed address; any exception is turned into an
  // AssertionError. A name missing from the map gives null.
  static Ripple_Tank_InterferenceApplet applet(Map<String, String> _parameters) {
    Ripple_Tank_InterferenceApplet applet = new Ripple_Tank_InterferenceApplet();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return getCodeBase(); }
      public URL getCodeBase() {
        try {
          return new URL("file:/nowhere/");
        } catch (Exception exc) {
          throw new AssertionError(exc);
        }
      }
      public String getParameter(String _name) { return _parameters.get(_name); }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int _width, int _height) { }
    });
    return applet;
  }

  // The applet keeps its model in _model, typed as the framework's Model.
  static Ripple_Tank_Interference modelOf(Ripple_Tank_InterferenceApplet _applet) {
    return (Ripple_Tank_Interference) _applet._model;
  }

  @Test
  void descriptionPagesOpenFromThePopupMenu() throws Exception {
    // Item 0 is the first description page and item 1 is Activities. Clicking item 0 opens a page
    // window.
    JMenuItem first = (JMenuItem) view.getPopupMenu().getComponent(0);
    assertEquals("Activities", ((JMenuItem) view.getPopupMenu().getComponent(1)).getText());
    onEdt(() -> first.doClick());
    JFrame page = null;
    // The page window is found among all frames as the one shown with the page's title. Its text
    // must come from the page's HTML.
    for (Frame frame : Frame.getFrames()) if (frame.isShowing() && "Interference in 2D".equals(frame.getTitle())) page = (JFrame) frame;
    assertNotNull(page);
    JEditorPane text = (JEditorPane) SwingUtilities.getDeepestComponentAt(page.getContentPane(), 20, 20);
    assertTrue(text.getDocument().getText(0, text.getDocument().getLength()).contains("Two sources"));
  }

  @Test
  void aPageIsTheOneForTheLocaleOrElseTheDefault() {
    // The registry is static and keyed by page name and locale. es finds its own entry, en_US has
    // none and falls back to _default_, the entry with an unmatched locale is never chosen, and an
    // unknown page gives null.
    Ripple_Tank_Interference._addHtmlPageInfo("Test", "_default_", "Default", "./default.html");
    Ripple_Tank_Interference._addHtmlPageInfo("Test", "es", "Spanish", "./es.html");
    Ripple_Tank_Interference._addHtmlPageInfo("Test", "no such locale", "None", "./none.html");
    assertEquals("Spanish", model._getHtmlPageInfo("Test", LocaleItem.getLocaleItem("es")).getTitle());
    assertEquals("Default", model._getHtmlPageInfo("Test", LocaleItem.getLocaleItem("en_US")).getTitle());
    assertEquals("./Ripple_Tank_Interference_Intro_2.html", model._getHtmlPageInfo("Activities", LocaleItem.getLocaleItem("es")).getLink());
    assertNull(model._getHtmlPageInfo("Unknown", LocaleItem.getLocaleItem("es")));
  }

  @Test
  void startOptionsSetTheLookAndFeelAndLauncherMode() throws Exception {
    // Launcher mode is turned off and org.osp.launcher is set first. So launcher mode being on
    // afterwards shows that the start-up code read that property.
    OSPRuntime.setLauncherMode(false);
    System.setProperty("org.osp.launcher", "true");
    try {
      Ripple_Tank_Interference._common_initialization(new String[] { "-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows" });
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      assertTrue(OSPRuntime.isLauncherMode());
    } finally {
      // Restored for the later tests: launcher mode on, which keeps quitting from ending the JVM,
      // and the cross-platform look and feel.
      System.clearProperty("org.osp.launcher");
      OSPRuntime.setLauncherMode(true);
      UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
    }
  }

  @Test
  void appletInAFrameShowsTheTankInsideIt() throws Exception {
    JFrame host = new JFrame();
    // The locale and platform parameters make the applet use Spanish and open the moodle
    // connection; the host frame is never shown.
    Ripple_Tank_InterferenceApplet applet = applet(Map.of("locale", "es", "moodle_upload_file", "f", "ejsapp_id", "1",
        "user_id", "2", "context_id", "3", "language", "es", "username", "u"));
    host.add(applet);
    onEdt(() -> applet.init());
    Ripple_Tank_Interference tank = modelOf(applet);
    // The main window's content moves into the applet, and the window itself is never made
    // displayable.
    assertSame(tank._view.getComponent("MainWindow"), applet.getContentPane());
    assertFalse(((JFrame) tank._view.MainWindow).isDisplayable());
    assertEquals(LocaleItem.getLocaleItem("es"), tank._simulation.getLocaleItem());
    // The moodle field is protected in another package, so it is read by reflection.
    Field moodle = Simulation.class.getDeclaredField("moodle");
    moodle.setAccessible(true);
    assertNotNull(moodle.get(tank._simulation));
    onEdt(() -> {
      tank._view.step.doClick();
      // A step followed by the applet's reset brings t back to 0. Stopping the applet then frees
      // the model's field.
      applet._reset();
    });
    assertEquals(0.0, tank.t);
    onEdt(() -> applet.stop());
    assertNull(tank.sum);
    host.dispose();
  }

  @Test
  void appletWithoutAFrameTakesTheMainWindowsContent() throws Exception {
    // An unknown locale leaves the default item, and with no platform parameters no moodle
    // connection is made.
    Ripple_Tank_InterferenceApplet applet = applet(Map.of("locale", "xx"));
    onEdt(() -> applet.init());
    Ripple_Tank_Interference tank = modelOf(applet);
    assertSame(tank._view.getComponent("MainWindow"), applet.getContentPane());
    assertFalse(((JFrame) tank._view.MainWindow).isShowing());
    assertTrue(tank._simulation.getLocaleItem().isDefaultItem());
    Field moodle = Simulation.class.getDeclaredField("moodle");
    moodle.setAccessible(true);
    assertNull(moodle.get(tank._simulation));
    onEdt(() -> applet.stop());
  }

  @Test
  void aModelPaneRunsInTheCallersFrame() {
    JFrame caller = new JFrame();
    // With a null first argument, getModelPane gives a component for the caller to place. Its Play
    // button is found by text and works inside the caller's frame.
    JComponent pane = Ripple_Tank_Interference.getModelPane(null, caller);
    onEdt(() -> {
      caller.add(pane);
      caller.setSize(760, 600);
      caller.setVisible(true);
    });
    assertSame(caller, SwingUtilities.getWindowAncestor(pane));
    JButton play = (JButton) find(pane, "Play");
    onEdt(() -> play.doClick());
    assertEquals("Pause", play.getText());
    // Paused again so no timer keeps stepping once the frame is disposed.
    onEdt(() -> play.doClick());
    caller.dispose();
  }

  // Searches depth-first for the first JButton with this text, and returns null when none matches.
  static Component find(Component _in, String _text) {
    if (_in instanceof JButton && _text.equals(((JButton) _in).getText())) return _in;
    if (_in instanceof java.awt.Container) {
      for (Component child : ((java.awt.Container) _in).getComponents()) {
        Component found = find(child, _text);
        if (found != null) return found;
      }
    }
    return null;
  }

  @Test
  void aDisabledEvolutionPageStopsTheSteps() {
    double before = model.sum[40][40];
    // With the evolution page off, a step changes nothing: t stays 0 and the field keeps its
    // value.
    model._setPageEnabled("Evol Page", false);
    onEdt(() -> view.step.doClick());
    assertEquals(0.0, model.t);
    assertEquals(before, model.sum[40][40]);
    // An unknown page name only prints a warning on System.out. The warning is captured by
    // swapping the stream, which is restored in finally even if the call throws.
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed));
    try {
      model._setPageEnabled("Evolution", false);
    } finally {
      System.setOut(out);
    }
    assertEquals("_setPageEnabled() warning. Page not found: Evolution", printed.toString().trim());
  }

  @Test
  void closingTheMainWindowEndsTheSimulation() {
    onEdt(() -> view.playpause.doClick());
    // Closing the main window from its title bar ends the simulation. The timer stops, the field
    // is freed, the window is disposed, and play afterwards does not start it again.
    closeWindow(view.MainWindow);
    assertFalse(model._simulation.isPlaying());
    assertNull(model.sum);
    assertFalse(((JFrame) view.MainWindow).isDisplayable());
    onEdt(() -> model._simulation.play());
    assertFalse(model._simulation.isPlaying());
  }
}
