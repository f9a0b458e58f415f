/*
 * Stand-in for the simulation framework the model was written for: the loop that resets, steps,
 * plays and pauses the model and keeps its view up to date, its description pages, its locale and
 * its end.
 */
package org.colos.ejs.library;

import java.awt.Dimension;
import java.awt.Window;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.Timer;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class Simulation {
  protected VideoUtil videoUtil;
  protected MoodleConnection moodle;
  private Model model;
  private View view;
  private boolean autoplay, ended;
  private int stepsPerDisplay = 1;
  private final Timer timer = new Timer(100, e -> step());
  private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");
  /** The window size of each description page; null for a page that is not shown */
  private final Map<String, Dimension> descriptionPages = new LinkedHashMap<String, Dimension>();
  private final List<Window> descriptionWindows = new ArrayList<Window>();

  /** The names of the view's windows */
  public abstract List<String> getWindowsList();

  /** The name of the view's main window */
  public abstract String getMainWindow();

  /** The stand-in has no use for the library's path, the authoring tool's flag or the codebase */
  public static void setPathToLibrary(String _path) { }

  public void setUnderEjs(boolean _underEjs) { }

  public void setCodebase(URL _codebase) { }

  public void setModel(Model _model) { model = _model; }

  public Model getModel() { return model; }

  public void setView(View _view) { view = _view; }

  public void setFPS(int _fps) { timer.setDelay(1000 / _fps); }

  public void setStepsPerDisplay(int _steps) { stepsPerDisplay = _steps; }

  public void setAutoplay(boolean _autoplay) { autoplay = _autoplay; }

  /** The model reads its own flags before the simulation is made; no other argument is passed */
  public void processArguments(String[] _args) { }

  // --- the loop

  public void reset() {
    pause();
    model._resetModel();
    view.reset();
    initialize();
    if (autoplay) play();
  }

  public void initialize() {
    model._initializeModel();
    updateAfterModelAction();
  }

  public void step() {
    if (ended) return;
    for (int i = 0; i < stepsPerDisplay; i++) model._stepModel();
    updateAfterModelAction();
  }

  public void play() { if (!ended) timer.start(); }

  public void pause() { timer.stop(); }

  public boolean isPlaying() { return timer.isRunning(); }

  public boolean isPaused() { return !timer.isRunning(); }

  /** The simulation will not play or step again */
  public void setEnded() {
    ended = true;
    timer.stop();
  }

  /** The second action of every element, after a user change */
  public void updateAfterModelAction() {
    model._updateModel();
    view.update();
  }

  /** Ends the simulation, closes its windows, and ends the program when it runs on its own */
  public void onExit() {
    model._freeMemory();
    EjsControl control = (EjsControl) view;
    for (String name : getWindowsList()) ((Window) control.getElement(name).getObject()).dispose();
    for (Window window : descriptionWindows) window.dispose();
    if (!OSPRuntime.isLauncherMode() && !model._isApplet() && control.getReplaceName() == null) System.exit(0);
  }

  // --- locale and description pages

  public LocaleItem getLocaleItem() { return localeItem; }

  /** Sets the locale (a null item keeps the current one); unless the pages are kept, they follow it */
  public void setLocaleItem(LocaleItem _item, boolean _keepPages) {
    if (_item != null) localeItem = _item;
    setViewLocale();
    if (!_keepPages) recreateDescriptionPanel();
  }

  /** Sets the texts of the view for the current locale */
  protected void setViewLocale() { }

  public void addDescriptionPage(String _name, int _width, int _height, boolean _visible) {
    descriptionPages.put(_name, _visible ? new Dimension(_width, _height) : null);
  }

  /** Closes the open pages and gives the view's popup menu an entry for each page shown */
  public void recreateDescriptionPanel() {
    for (Window window : descriptionWindows) window.dispose();
    descriptionWindows.clear();
    JPopupMenu menu = ((EjsControl) view).getPopupMenu();
    if (menu == null) return;
    menu.removeAll();
    for (Map.Entry<String, Dimension> page : descriptionPages.entrySet()) {
      if (page.getValue() == null) continue;
      JMenuItem item = new JMenuItem(page.getKey());
      item.addActionListener(e -> showDescriptionPage(page.getKey()));
      menu.add(item);
    }
  }

  /** Opens the page for the current locale, or else the default page, in a window of its own */
  private void showDescriptionPage(String _name) {
    HtmlPageInfo info = model._getHtmlPageInfo(_name, localeItem);
    URL url = info == null ? null : ResourceLoader.getResource(info.getLink());
    if (url == null) {
      System.err.println("Description page not found: " + _name);
      return;
    }
    try {
      JEditorPane pane = new JEditorPane(url);
      pane.setEditable(false);
      JFrame window = new JFrame(info.getTitle());
      window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
      window.add(new JScrollPane(pane));
      window.setSize(descriptionPages.get(_name));
      window.setVisible(true);
      descriptionWindows.add(window);
    } catch (IOException exc) {
      exc.printStackTrace();
    }
  }

  /** The model's applet, or null outside an applet */
  public LauncherApplet initMoodle() { return model._getApplet(); }
}
