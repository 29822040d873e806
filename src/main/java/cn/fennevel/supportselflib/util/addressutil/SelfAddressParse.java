/*
 * Reads the bundled asset "ecs_region.xml" with Android's XmlPullParser and turns its region
 * elements into Province, SelfCity and SelfDistrict objects, telling the levels apart by the
 * region_type attribute. Every public method opens and parses the whole asset again on its own, so
 * nothing is cached or shared between calls. Each parse walks the events in order: an object is
 * built at a matching start tag, held in a local variable, and appended when the closing-tag event
 * passes the same filter. The two tree-building methods link children to parents through maps
 * keyed by region_id, and I/O and XML errors are printed rather than thrown, leaving callers with
 * null, empty or partial results.
 */
package cn.fennevel.supportselflib.util.addressutil;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Xml;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The three constants are the region_type attribute values for province, city and district, and
 * getAllAddressByPickView also uses them as the keys of its result map.
 */
public class SelfAddressParse {

    //省级
    public static final String PROVINCE = "1";
    //市级
    public static final String CITY = "2";
    //区县级
    public static final String DISTRICT = "3";


    // 解析出省级
    @Nullable
    public static ArrayList<Province> parseProvince(Context context) {
        // Collects every element whose region_type is PROVINCE, in document order, with id, name,
        // city code and adcode. It returns null when opening the asset or setting the parser input
        // fails, because the list is only created on the START_DOCUMENT event, and the provinces
        // gathered so far when a parse error stops the loop midway.
        InputStream is = null;
        ArrayList<Province> provinces = null;
        Province province = null;
        try {
            is = context.getResources().getAssets().open("ecs_region.xml");
            //1.获取解析器
            XmlPullParser parser = Xml.newPullParser();
            //2.解析数据
            parser.setInput(is, "UTF-8");

            // Right after setInput the current event is START_DOCUMENT, so the list exists before
            // any tag is handled.
            int type = parser.getEventType();
            while (type != XmlPullParser.END_DOCUMENT) {
                switch (type) {
                    case XmlPullParser.START_DOCUMENT:
                        provinces = new ArrayList<>();
                        break;
                    case XmlPullParser.START_TAG:
                        // Tags without a region_type attribute give null here, and
                        // TextUtils.equals never matches null against "1", so unrelated elements
                        // are skipped.
                        String regionType = parser.getAttributeValue(null, "region_type");
                        if (TextUtils.equals(PROVINCE, regionType)) {
                            province = new Province();
                            province.setRegion_id(parser.getAttributeValue(null, "region_id"));
                            province.setRegion_name(parser.getAttributeValue(null, "region_name"));
                            province.setCityCode(parser.getAttributeValue(null, "city_code"));
                            province.setAdCode(parser.getAttributeValue(null, "adcode"));
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // The province is appended at the closing-tag event rather than the start
                        // tag, and province holds whatever was built at the last matching start
                        // tag, so each matching closing event adds the most recently started
                        // province.
                        String regionType2 = parser.getAttributeValue(null, "region_type");
                        if (TextUtils.equals(PROVINCE, regionType2)) {
                            provinces.add(province);
                        }
                        break;
                    default:
                        break;
                }
                // The loop runs until END_DOCUMENT, so the whole asset is read even after the last
                // province unless an exception stops it.
                type = parser.next();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including when open itself threw and is is still null, so the
            // asset stream is released whether parsing succeeded or not.
            close(is);
        }
        return provinces;
    }


    /**
     * Swallows a failure from close and does nothing for null, which lets every finally block call
     * it even when the asset was never opened.
     */
    private static void close(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    // 解析出市级
    @Nullable
    public static ArrayList<SelfCity> parseCityByProvinceId(Context context, String parentId) {
        // Returns the elements with region_type CITY whose parent_id equals parentId, in document
        // order, each with only id and name set. TextUtils.equals treats two nulls as equal, so a
        // null parentId selects cities that carry no parent_id attribute. A parentId that no city
        // uses gives an empty list; a failed open gives null.
        ArrayList<SelfCity> cities = null;
        InputStream is = null;
        SelfCity city = null;
        try {
            is = context.getResources().getAssets().open("ecs_region.xml");
            //1.获取解析器
            XmlPullParser parser = Xml.newPullParser();
            //2.解析数据
            parser.setInput(is, "UTF-8");

            int type = parser.getEventType();
            while (type != XmlPullParser.END_DOCUMENT) {
                switch (type) {
                    case XmlPullParser.START_DOCUMENT:
                        cities = new ArrayList<>();
                        break;
                    case XmlPullParser.START_TAG:
                        String regionType = parser.getAttributeValue(null, "region_type");
                        String pid = parser.getAttributeValue(null, "parent_id");
                        if (TextUtils.equals(CITY, regionType) && TextUtils.equals(parentId, pid)) {
                            city = new SelfCity();
                            city.setRegion_id(parser.getAttributeValue(null, "region_id"));
                            city.setRegion_name(parser.getAttributeValue(null, "region_name"));
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        String regionType2 = parser.getAttributeValue(null, "region_type");
                        String pid2 = parser.getAttributeValue(null, "parent_id");
                        // Both attributes are checked again at the closing-tag event, so the city
                        // built at the start tag is only appended when this event passes the same
                        // filter.
                        if (TextUtils.equals(CITY, regionType2) && TextUtils.equals(parentId, pid2)) {
                            cities.add(city);
                        }
                        break;
                    default:
                        break;
                }
                type = parser.next();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } finally {
            close(is);
        }
        return cities;
    }

    // 解析出区县级
    @Nullable
    public static ArrayList<SelfDistrict> parseDistrictByProvinceId(Context context, String parentId) {
        // Same filtering as parseCityByProvinceId but for region_type DISTRICT: parentId is
        // compared with each district element's own parent_id attribute, so passing "x" returns
        // only districts declared with parent_id="x", with id and name set.
        ArrayList<SelfDistrict> districts = null;
        InputStream is = null;
        SelfDistrict district = null;
        try {
            is = context.getResources().getAssets().open("ecs_region.xml");
            //1.获取解析器
            XmlPullParser parser = Xml.newPullParser();
            //2.解析数据
            parser.setInput(is, "UTF-8");

            int type = parser.getEventType();
            while (type != XmlPullParser.END_DOCUMENT) {
                switch (type) {
                    case XmlPullParser.START_DOCUMENT:
                        districts = new ArrayList<>();
                        break;
                    case XmlPullParser.START_TAG:
                        String regionType = parser.getAttributeValue(null, "region_type");
                        String pid = parser.getAttributeValue(null, "parent_id");
                        if (TextUtils.equals(DISTRICT, regionType) && TextUtils.equals(parentId, pid)) {
                            district = new SelfDistrict();
                            district.setRegion_id(parser.getAttributeValue(null, "region_id"));
                            district.setRegion_name(parser.getAttributeValue(null, "region_name"));
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        String regionType2 = parser.getAttributeValue(null, "region_type");
                        String pid2 = parser.getAttributeValue(null, "parent_id");
                        if (TextUtils.equals(DISTRICT, regionType2) && TextUtils.equals(parentId, pid2)) {
                            districts.add(district);
                        }
                        break;
                    default:
                        break;
                }
                type = parser.next();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } finally {
            close(is);
        }
        return districts;
    }

    // 解析出所有的市级数据
    public static ArrayList<SelfCity> getAllCities(Context context) {
        // Collects every CITY element in the asset with id and name only, and returns null when
        // the asset cannot be opened, just like the annotated methods.
        ArrayList<SelfCity> cities = null;
        InputStream is = null;
        SelfCity city = null;
        try {
            is = context.getResources().getAssets().open("ecs_region.xml");
            //1.获取解析器
            XmlPullParser parser = Xml.newPullParser();
            //2.解析数据
            parser.setInput(is, "UTF-8");

            int type = parser.getEventType();
            while (type != XmlPullParser.END_DOCUMENT) {
                switch (type) {
                    case XmlPullParser.START_DOCUMENT:
                        cities = new ArrayList<>();
                        break;
                    case XmlPullParser.START_TAG:
                        String regionType = parser.getAttributeValue(null, "region_type");
                        // Only region_type is checked, with no parent_id filter, so cities from
                        // every province end up in one flat list in document order.
                        if (TextUtils.equals(CITY, regionType) ) {
                            city = new SelfCity();
                            city.setRegion_id(parser.getAttributeValue(null, "region_id"));
                            city.setRegion_name(parser.getAttributeValue(null, "region_name"));
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        String regionType2 = parser.getAttributeValue(null, "region_type");
                        if (TextUtils.equals(CITY, regionType2)) {
                            cities.add(city);
                        }
                        break;
                    default:
                        break;
                }
                type = parser.next();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } finally {
            close(is);
        }
        return cities;
    }

    // 按省、市、区县分别组装成列表，供选择器使用
    public static Map<String, Object> getAllAddressByPickView(Context context) {
        // Builds the full province-city-district tree in one pass and reshapes it into three
        // parallel lists for a cascading picker: key PROVINCE holds the provinces, key CITY holds
        // one city list per province at the same index, and key DISTRICT holds, per province, one
        // district list per city. Example: provinces [A, B] where A has cities [a1, a2] and a1 has
        // districts [d1] gives CITY = [[a1, a2], B's cities] and DISTRICT = [[[d1], a2's
        // districts], B's lists].
        ArrayList<Province> provinces = null;
        // proMap and citMap index provinces and cities by region_id once their closing tag has
        // been seen, so a later child can find its parent through its parent_id.
        HashMap<String, Province> proMap = null; // region_id -> 省
        HashMap<String, SelfCity> citMap = null;

        Province province = null;
        SelfCity city = null;
        SelfDistrict district = null;
        InputStream is = null;
        // Created before the try, so the caller always gets a non-null map; it stays empty when an
        // I/O or XML error skips the reshaping step.
        Map<String, Object> addressMap = new HashMap<>();
        try {
            is = context.getResources().getAssets().open("ecs_region.xml");

            //1.获取解析器
            XmlPullParser parser = Xml.newPullParser();
            //2.解析数据
            parser.setInput(is, "UTF-8");

            int type = parser.getEventType();
            while (type != XmlPullParser.END_DOCUMENT) {
                switch (type) {
                    case XmlPullParser.START_DOCUMENT:
                        provinces = new ArrayList<>();
                        proMap = new HashMap<>();
                        citMap = new HashMap<>();
                        break;
                    case XmlPullParser.START_TAG:
                        String regionType = parser.getAttributeValue(null, "region_type");
                        String regionId = parser.getAttributeValue(null, "region_id");
                        String parentId = parser.getAttributeValue(null, "parent_id");
                        String name = parser.getAttributeValue(null, "region_name");

                        // A switch on a null String throws NullPointerException, so tags without
                        // region_type are skipped before the switch is reached.
                        if (regionType == null) {
                            break;
                        }
                        // Values other than "1", "2" or "3" match no case and are ignored. Each
                        // branch only builds the object and gives provinces and cities empty child
                        // lists; linking to the parent happens at the closing tag.
                        switch (regionType) {
                            case PROVINCE:
                                province = new Province();
                                province.setRegion_name(name);
                                province.setRegion_id(regionId);
                                province.setCities(new ArrayList<SelfCity>());
                                break;
                            case CITY:
                                city = new SelfCity();
                                city.setRegion_name(name);
                                city.setRegion_id(regionId);
                                city.setDistricts(new ArrayList<SelfDistrict>());
                                break;
                            case DISTRICT:
                                district = new SelfDistrict();
                                district.setRegion_name(name);
                                district.setRegion_id(regionId);
                                break;
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        String regionType2 = parser.getAttributeValue(null, "region_type");
                        String regionId2 = parser.getAttributeValue(null, "region_id");
                        String parentId2 = parser.getAttributeValue(null, "parent_id");
                        if (regionType2 == null) {
                            break;
                        }
                        switch (regionType2) {
                            case PROVINCE:
                                // Registering the province here is what lets its cities attach: a
                                // city's closing tag looks up its parent_id in proMap, which only
                                // holds provinces whose closing tag came earlier in the asset, so
                                // provinces must close before their cities.
                                provinces.add(province);
                                proMap.put(regionId2, province);
                                break;
                            case CITY:
                                // The city is registered before being attached so that its
                                // districts can find it; the object attached is the one built at
                                // the last CITY start tag.
                                citMap.put(regionId2, city);
                                Province tempProvince = proMap.get(parentId2);
                                tempProvince.getCities().add(city);
                                break;
                            case DISTRICT:
                                // Same ordering rule one level down: the parent city's closing tag
                                // must come before this district's for citMap to hold it.
                                SelfCity tempCity = citMap.get(parentId2);
                                tempCity.getDistricts().add(district);
                                break;
                        }
                        break;
                    default:
                        break;
                }
                type = parser.next();
            }
            // Reached only when the whole document parsed without exception; the outer lists
            // follow the order of provinces, so index i in each of the three lists refers to the
            // same province, and index j inside a district entry to that province's j-th city.
            ArrayList<ArrayList<SelfCity>> cities = new ArrayList<>();
            ArrayList<ArrayList<ArrayList<SelfDistrict>>> district1 = new ArrayList<>();
            for (int i = 0; i < provinces.size(); i++) {
                ArrayList<SelfCity> cities1 = provinces.get(i).getCities();
                cities.add(cities1);
                ArrayList<ArrayList<SelfDistrict>> districts2 = new ArrayList<>();
                for (int j = 0; j < cities1.size(); j++) {
                    ArrayList<SelfDistrict> districts3 = cities1.get(j).getDistricts();
                    districts2.add(districts3);
                }
                district1.add(districts2);
            }

            addressMap.put(PROVINCE, provinces);
            addressMap.put(CITY, cities);
            addressMap.put(DISTRICT, district1);

        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } finally {
            close(is);
        }
        return addressMap;
    }

    /**
     * Builds the same province-city-district tree as getAllAddressByPickView, with the same
     * requirement that parents close before their children, but returns the province list itself
     * instead of parallel lists. It returns null when the asset cannot be opened and the provinces
     * completed so far if an error stops the parse.
     */
    public static ArrayList<Province> getAllAddress(Context context) {
        ArrayList<Province> provinces = null;
        HashMap<String, Province> proMap = null;
        HashMap<String, SelfCity> citMap = null;

        Province province = null;
        SelfCity city = null;
        SelfDistrict district = null;
        InputStream is = null;
        try {
            is = context.getResources().getAssets().open("ecs_region.xml");

            //1.获取解析器
            XmlPullParser parser = Xml.newPullParser();
            //2.解析数据
            parser.setInput(is, "UTF-8");

            int type = parser.getEventType();
            while (type != XmlPullParser.END_DOCUMENT) {
                switch (type) {
                    case XmlPullParser.START_DOCUMENT:
                        provinces = new ArrayList<>();
                        proMap = new HashMap<>();
                        citMap = new HashMap<>();
                        break;
                    case XmlPullParser.START_TAG:
                        String regionType = parser.getAttributeValue(null, "region_type");
                        String regionId = parser.getAttributeValue(null, "region_id");
                        String parentId = parser.getAttributeValue(null, "parent_id");
                        String name = parser.getAttributeValue(null, "region_name");

                        if (regionType == null) {
                            break;
                        }
                        switch (regionType) {
                            case PROVINCE:
                                province = new Province();
                                province.setRegion_name(name);
                                province.setRegion_id(regionId);
                                province.setCities(new ArrayList<SelfCity>());
                                break;
                            case CITY:
                                city = new SelfCity();
                                city.setRegion_name(name);
                                city.setRegion_id(regionId);
                                city.setDistricts(new ArrayList<SelfDistrict>());
                                break;
                            case DISTRICT:
                                district = new SelfDistrict();
                                district.setRegion_name(name);
                                district.setRegion_id(regionId);
                                break;
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        String regionType2 = parser.getAttributeValue(null, "region_type");
                        String regionId2 = parser.getAttributeValue(null, "region_id");
                        String parentId2 = parser.getAttributeValue(null, "parent_id");
                        if (regionType2 == null) {
                            break;
                        }
                        switch (regionType2) {
                            case PROVINCE:
                                provinces.add(province);
                                proMap.put(regionId2, province);
                                break;
                            case CITY:
                                // As in getAllAddressByPickView, children are attached by looking
                                // up their parent_id in maps filled by earlier closing tags, so
                                // each province's cities and each city's districts keep document
                                // order.
                                citMap.put(regionId2, city);
                                Province tempProvince = proMap.get(parentId2);
                                tempProvince.getCities().add(city);
                                break;
                            case DISTRICT:
                                SelfCity tempCity = citMap.get(parentId2);
                                tempCity.getDistricts().add(district);
                                break;
                        }
                        break;
                    default:
                        break;
                }
                type = parser.next();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } finally {
            close(is);
        }
        return provinces;
    }
}
