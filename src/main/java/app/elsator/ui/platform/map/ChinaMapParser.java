/*
 * Reads the bundled china.svg asset with a DOM parser and turns each path element under its first
 * g element into a MapRegion2. Each region gets a name, closed sub-paths, a label center and fixed
 * default colors. The list of regions and the overall bounding box are stored in a MapRegion. The
 * bounding-box fields live on the parser instance and are only ever widened, so a second
 * loadMapData call on the same instance keeps the extremes from earlier calls. IO and XML failures
 * are printed, and a MapRegion without points or bounds is returned.
 */
package app.elsator.ui.platform.map;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ChinaMapParser {


    /**
     * maxRight and maxBottom start at 0, so they never drop below 0. The min fields start at
     * Float.MAX_VALUE, so the first parsed path always replaces them.
     */
    private float maxRight;
    private float minLeft = Float.MAX_VALUE;
    private float maxBottom;
    private float minTop = Float.MAX_VALUE;
    private Context context;

    public ChinaMapParser(Context context) {
        this.context = context;
    }

    public MapRegion loadMapData() {
        final MapRegion data = new MapRegion();
        InputStream ins = null;
        try{
            ins = context.getResources().getAssets().open("china.svg");
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            javax.xml.parsers.DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.parse(ins);
            Element svg = document.getDocumentElement();
            // Only the first g element is read; getElementsByTagName then collects every path
            // nested anywhere beneath it.
            Element g = (Element) svg.getElementsByTagName("g").item(0);

            NodeList paths = g.getElementsByTagName("path");
            if (paths.getLength() > 0) {
                List<MapRegion2> provinces = new ArrayList<MapRegion2>();
                com.wxy.chinamapview.util.SvgPathParserUtil pathParser = new com.wxy.chinamapview.util.SvgPathParserUtil();
                for (int i = 0; i < paths.getLength(); i++) {
                    MapRegion2 province = new MapRegion2();
                    Element pathElement = (Element) paths.item(i);

                    //省份名
                    String name = pathElement.getAttribute("title");
                    //path
                    String pathData = pathElement.getAttribute("d");

                    // The center attribute is read as "x,y". For example, "120.5,30.2" gives
                    // centerX 120.5 and centerY 30.2.
                    String[] center = pathElement.getAttribute("center").split(",");
                    //item path集合
                    List<Path> subpaths = new ArrayList<Path>();
                    // Splitting on lowercase "z" removes the close command, so it is appended
                    // again to keep each sub-path closed. For example, "M0 0L9 0L9 9zM20 20L30
                    // 20L30 30z" yields two closed paths. Trailing empty pieces are dropped by
                    // String.split, so a final "z" adds no empty path.
                    String[] subpathData = pathData.split("z");
                    for (String path : subpathData) {
                        subpaths.add(pathParser.parsePath(path + "z"));
                    }
                    province.setName(name);
                    province.setPaths(subpaths);

                    float x=Float.parseFloat(center[0] );
                    float y = Float.parseFloat(center[1]) ;
                    province.setCenterX(x);
                    province.setCenterY(y );
                    province.setFillColor(Color.WHITE);
                    //实际导致线的颜色
                    province.setStrokeColor(Color.BLACK);
                    province.setHighlightColor(Color.GRAY);
                    province.setBorderWidth(0xFF000000);
                    // The shared path parser's extremes are folded into the running bounding box
                    // after each province's sub-paths have been parsed.
                    if (pathParser.getMax_X() >= maxRight) maxRight = pathParser.getMax_X();
                    if (pathParser.getMax_Y() >= maxBottom) maxBottom = pathParser.getMax_Y();
                    if (pathParser.getMin_X() <= minLeft) minLeft = pathParser.getMin_X();
                    if (pathParser.getMin_Y() <= minTop) minTop = pathParser.getMin_Y();
                    provinces.add(province);
                }
                data.setPoints(provinces);
                data.setLeft(minLeft);
                data.setRight(maxRight);
                data.setTop(minTop);
                data.setBottom(maxBottom);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        } finally {
            // The asset stream is closed in every case, whether or not parsing succeeded.
            if (ins != null) {
                try {
                    ins.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return data;
    }

}
