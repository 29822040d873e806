/*
 * Reads the bundled asset ecs_region.xml with the Android pull parser and turns elements into
 * Province, City and District objects according to their region_type attribute ("1", "2" or "3").
 * Each public method opens its own stream, walks the whole document once, and closes the stream
 * through close in a finally block, so calls share no parser or state. The filtered methods
 * collect one flat level. getAllAddress and getAllAddressByPickView link children to parents
 * through maps keyed by region_id, which needs each parent's end tag to come before those of its
 * children. I/O and parse errors are printed rather than thrown, so callers can get null or
 * partial results.
 */
package cn.fennevel.jkstore.util.addressutil;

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

public class AddressParse {


    /**
     * region_type values that elements are compared against; getAllAddressByPickView uses the same
     * three strings as the keys of its result map.
     */
    public static final String PROVINCE = "1";//省
    public static final String CITY = "2";//市
    public static final String DISTRICT = "3";//区

    /**
     * 解析省级地区
     */
    public static @Nullable ArrayList<Province> parseProvince(Context context){
        // Stays null until the parser reports START_DOCUMENT, so if the asset cannot be opened the
        // method returns null, as the annotation allows.
        ArrayList<Province> provinces = null;
        InputStream in = null;
        try{
            in = context.getResources().getAssets().open("ecs_region.xml");
            XmlPullParser pullParser = Xml.newPullParser();
            pullParser.setInput(in, "UTF-8");
            // Holds the province from the latest matching start tag; it is appended only when a
            // matching end tag is reached, so a province that starts but never matches at an end
            // tag is dropped.
            Province mProvince = null;
            for (int event = pullParser.getEventType();event != XmlPullParser.END_DOCUMENT;
                 event = pullParser.next()){
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        provinces = new ArrayList<>();
                        break;
                    case XmlPullParser.START_TAG:
                        // An element without region_type gives null here, and TextUtils.equals
                        // treats null as unequal to "1", so such elements are ignored.
                        String regionType = pullParser.getAttributeValue(null, "region_type");
                        if (TextUtils.equals(PROVINCE, regionType)){
                            mProvince = new Province();
                            mProvince.setRegion_id(pullParser.getAttributeValue(null, "region_id"));
                            mProvince.setRegion_name(pullParser.getAttributeValue(null, "region_name"));
                            mProvince.setCityCode(pullParser.getAttributeValue(null, "city_code"));
                            mProvince.setAdCode(pullParser.getAttributeValue(null, "adcode"));
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // The type is read again on the end tag instead of being remembered, and
                        // the object appended is whichever province the last matching start tag
                        // built.
                        regionType = pullParser.getAttributeValue(null, "region_type");
                        if (TextUtils.equals(PROVINCE, regionType)){
                            provinces.add(mProvince);
                        }
                        break;
                }
            }
        }catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } finally {
            // Runs on success and on every caught failure, so the asset stream is released
            // whichever way the loop ends.
            close(in);
        }
        return provinces;
    }

    /**
     * Closes without throwing: null, as when open failed, is skipped and an IOException from close
     * is printed, so it cannot replace the caller's result.
     */
    private static void close(Closeable closeable){
        if (closeable != null) {
            try{
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据省级id获取下级市级地区
     */
    public static @Nullable ArrayList<City> parseCityByProvinceId(Context context, String provinceId){
        // Same null-until-START_DOCUMENT rule as parseProvince, so an unopenable asset yields
        // null.
        ArrayList<City> cities = null;
        InputStream in = null;
        try{
            in = context.getResources().getAssets().open("ecs_region.xml");
            XmlPullParser pullParser = Xml.newPullParser();
            pullParser.setInput(in, "UTF-8");
            City mCity = null;
            for (int event = pullParser.getEventType();event != XmlPullParser.END_DOCUMENT;
                 event = pullParser.next()){
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        cities = new ArrayList<>();
                        break;
                    case XmlPullParser.START_TAG:
                        String regionType = pullParser.getAttributeValue(null, "region_type");
                        String parentId = pullParser.getAttributeValue(null, "parent_id");
                        // Both region_type and parent_id must match. TextUtils.equals treats two
                        // nulls as equal, so a null provinceId selects city elements that have no
                        // parent_id attribute.
                        if (TextUtils.equals(CITY, regionType) && TextUtils.equals(provinceId, parentId)){
                            mCity = new City();
                            mCity.setRegion_id(pullParser.getAttributeValue(null, "region_id"));
                            mCity.setRegion_name(pullParser.getAttributeValue(null, "region_name"));
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        regionType = pullParser.getAttributeValue(null, "region_type");
                        parentId = pullParser.getAttributeValue(null, "parent_id");
                        // The same test is repeated on the end tag. For example, provinceId "10"
                        // keeps a city whose parent_id is "10" and skips one whose parent_id is
                        // "11".
                        if (TextUtils.equals(CITY, regionType) && TextUtils.equals(provinceId, parentId)){
                            cities.add(mCity);
                        }
                        break;
                }
            }
        }catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } finally {
            // Released in finally as in parseProvince.
            close(in);
        }
        return cities;
    }

    /**
     * 根据市级id获取下级区级地区
     */
    public static @Nullable ArrayList<District> parseDistrictByProvinceId(Context context, String cityId){
        ArrayList<District> districts = null;
        InputStream in = null;
        try{
            in = context.getResources().getAssets().open("ecs_region.xml");
            XmlPullParser pullParser = Xml.newPullParser();
            pullParser.setInput(in, "UTF-8");
            // Holds the district from the latest start tag whose parent_id equals cityId.
            District mDis = null;
            for (int event = pullParser.getEventType();event != XmlPullParser.END_DOCUMENT;
                 event = pullParser.next()){
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        districts = new ArrayList<>();
                        break;
                    case XmlPullParser.START_TAG:
                        String regionType = pullParser.getAttributeValue(null, "region_type");
                        String parentId = pullParser.getAttributeValue(null, "parent_id");
                        // Filters on region_type "3" and on parent_id equal to cityId, so the
                        // result lists only the districts directly under that one city, in
                        // document order.
                        if (TextUtils.equals(DISTRICT, regionType) && TextUtils.equals(cityId, parentId)){
                            mDis = new District();
                            mDis.setRegion_id(pullParser.getAttributeValue(null, "region_id"));
                            mDis.setRegion_name(pullParser.getAttributeValue(null, "region_name"));
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        regionType = pullParser.getAttributeValue(null, "region_type");
                        parentId = pullParser.getAttributeValue(null, "parent_id");
                        // As with cities, a null cityId matches district elements that lack a
                        // parent_id.
                        if (TextUtils.equals(DISTRICT, regionType) && TextUtils.equals(cityId, parentId)){
                            districts.add(mDis);
                        }
                        break;
                }
            }
        }catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } finally {
            close(in);
        }
        return districts;
    }

    /**
     * 获取全部市地区
     * @param context 上下文
     * @return 全部市级地区
     */
    public static ArrayList<City> getAllCities(Context context) {

        // 市级地区
        ArrayList<City> cities = null;
        // No parent filter here; the method is not annotated @Nullable, but it still returns null
        // when the asset cannot be opened.
        InputStream in = null;
        try{
            in = context.getResources().getAssets().open("ecs_region.xml");
            XmlPullParser pullParser = Xml.newPullParser();
            pullParser.setInput(in, "UTF-8");
            City city = null;
            for (int event = pullParser.getEventType();event != XmlPullParser.END_DOCUMENT;
                 event = pullParser.next()){
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        cities = new ArrayList<>();
                        break;
                    case XmlPullParser.START_TAG:
                        String regionType = pullParser.getAttributeValue(null, "region_type");
                        // Every city element in the document qualifies, whatever its province, so
                        // the list keeps document order across provinces.
                        if (TextUtils.equals(CITY, regionType)) {
                            city = new City();
                            city.setRegion_id(pullParser.getAttributeValue(null, "region_id"));
                            city.setRegion_name(pullParser.getAttributeValue(null, "region_name"));
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        regionType = pullParser.getAttributeValue(null, "region_type");
                        if (TextUtils.equals(CITY, regionType)) {
                            cities.add(city);
                        }
                        break;
                }
            }
        }catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed before the possibly partial list is returned.
            close(in);
        }
        return cities;
    }

    /**
     * 获取最新全部地区，适用于三级联动选择地区
     * @param context 上下文
     * @return 以地区级别为键的省、市、区数据
     */
    public static Map<String, Object> getAllAddressByPickView(Context context) {
        // Created before the try block, so the method always returns a map; if opening or parsing
        // fails, the three keys are absent.
        Map<String, Object> content = new HashMap<>();
        // 省级地区
        ArrayList<Province> provinces = null;
        // 所有城市 以及 每个城市下面的所有区
        HashMap<String, Province> proMap = null;
        // Maps a city's region_id to its City, so district end tags can find their parent through
        // parent_id.
        HashMap<String, City> citMap = null;
        InputStream in = null;
        try{
            in = context.getResources().getAssets().open("ecs_region.xml");
            XmlPullParser pullParser = Xml.newPullParser();
            pullParser.setInput(in, "UTF-8");//为Pull解释器设置要解析的XML数据
            Province pro = null;
            City city = null;
            District dis = null;
            for (int event = pullParser.getEventType();event != XmlPullParser.END_DOCUMENT;
                 event = pullParser.next()) {
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        provinces = new ArrayList<>();
                        proMap = new HashMap<>();
                        citMap = new HashMap<>();
                        break;
                    case XmlPullParser.START_TAG:
                        String regionType = pullParser.getAttributeValue(null, "region_type");
                        // 没有地区级别的标签直接跳过
                        if (regionType == null) {
                            break;
                        }
                        switch (regionType) {
                            case PROVINCE://省
                                pro = new Province();//实例化省bean对象
                                pro.setRegion_name(pullParser.getAttributeValue(null, "region_name"));
                                pro.setRegion_id(pullParser.getAttributeValue(null, "region_id"));
                                // Starts each province with an empty city list, so city end tags
                                // can append to it and the flattening loop below never meets a
                                // null list.
                                pro.setCities(new ArrayList<City>());
                                break;
                            case CITY://市
                                city = new City();
                                city.setRegion_name(pullParser.getAttributeValue(null, "region_name"));
                                city.setRegion_id(pullParser.getAttributeValue(null, "region_id"));
                                // Same reason for districts: the list must exist before any
                                // district end tag adds to it, and before the flattening loop
                                // reads it.
                                city.setDistricts(new ArrayList<District>());
                                break;
                            case DISTRICT://区
                                dis = new District();
                                dis.setRegion_name(pullParser.getAttributeValue(null, "region_name"));
                                dis.setRegion_id(pullParser.getAttributeValue(null, "region_id"));
                                break;
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        regionType = pullParser.getAttributeValue(null, "region_type");
                        // Checked again because the end-tag switch has the same null hazard.
                        if (regionType == null) {
                            break;
                        }
                        String pid;
                        String cid;
                        switch (regionType) {
                            case PROVINCE://判断当前省级标签是否在闭合
                                provinces.add(pro);//保存省份
                                // A province is registered under its id only at its end tag, so a
                                // city can find it only if the province closed before the city
                                // does.
                                proMap.put(pullParser.getAttributeValue(null, "region_id"), pro);//保存当前省份的 id在proMap集合中作为标识
                                break;
                            case CITY://判断市
                                cid = pullParser.getAttributeValue(null, "region_id");//获取xml文件属性 region_id给cid
                                citMap.put(cid, city);//保存城市id在citMap中 cid作为标识
                                pid = pullParser.getAttributeValue(null, "parent_id");//获取xml文件属性 parent_id给pid
                                // proMap.get returns null when no province with this parent_id has
                                // closed yet, so each province's end tag must come before those of
                                // its cities.
                                proMap.get(pid).getCities().add(city);//将城市保存到所属省份
                                break;
                            case DISTRICT://判断县、区
                                cid = pullParser.getAttributeValue(null, "parent_id");
                                // Needs the parent city's end tag to have been seen earlier,
                                // because citMap is filled only at city end tags.
                                citMap.get(cid).getDistricts().add(dis);
                                break;
                        }
                        break;

                }
            }
            // 将数据存入Map
            ArrayList<ArrayList<City>> areas = new ArrayList<>();
            ArrayList<ArrayList<ArrayList<District>>> districts = new ArrayList<>();
            // Reached only when parsing finished without an exception, so provinces was set at
            // START_DOCUMENT.
            for (int i = 0; i < provinces.size(); i++) {
                ArrayList<City> cityList = provinces.get(i).getCities();
                areas.add(cityList);
                ArrayList<ArrayList<District>> districtLists = new ArrayList<>();
                for (int j = 0; j < cityList.size(); j++) {
                    ArrayList<District> disList = cityList.get(j).getDistricts();
                    districtLists.add(disList);
                }
                districts.add(districtLists);
            }
            // The keys equal PROVINCE, CITY and DISTRICT, so callers can look each level up with
            // those constants.
            content.put("1", provinces);
            content.put("2", areas);
            content.put("3", districts);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } finally {
            // Closed in every case, including when the map is returned empty.
            close(in);
        }
        return content;
    }

    /**
     * 获取全部地区
     */
    public static ArrayList<Province> getAllAddress(Context context) {

        // 省级地区
        ArrayList<Province> proList = null;
        // 所有城市 以及 每个城市下面的所有区
        HashMap<String, Province> proMap = null;
        HashMap<String, City> citMap = null;
        InputStream in = null;
        try{
            in = context.getResources().getAssets().open("ecs_region.xml");
            XmlPullParser pullParser = Xml.newPullParser();
            pullParser.setInput(in, "UTF-8");//为Pull解释器设置要解析的XML数据
            Province pro = null;
            City city = null;
            District dis = null;
            for (int event = pullParser.getEventType();event != XmlPullParser.END_DOCUMENT;
                 event = pullParser.next()) {
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        proList = new ArrayList<>();
                        proMap = new HashMap<>();
                        citMap = new HashMap<>();
                        break;
                    case XmlPullParser.START_TAG:
                        String regionType = pullParser.getAttributeValue(null, "region_type");
                        // 没有地区级别的标签直接跳过
                        if (regionType == null) {
                            // Skipped first because switching on a null String throws
                            // NullPointerException.
                            break;
                        }
                        switch (regionType) {
                            case PROVINCE://省
                                pro = new Province();//实例化省bean对象
                                pro.setRegion_name(pullParser.getAttributeValue(null, "region_name"));
                                pro.setRegion_id(pullParser.getAttributeValue(null, "region_id"));
                                pro.setCities(new ArrayList<City>());
                                break;
                            case CITY://市
                                city = new City();
                                city.setRegion_name(pullParser.getAttributeValue(null, "region_name"));
                                city.setRegion_id(pullParser.getAttributeValue(null, "region_id"));
                                city.setDistricts(new ArrayList<District>());
                                break;
                            case DISTRICT://区
                                dis = new District();
                                dis.setRegion_name(pullParser.getAttributeValue(null, "region_name"));
                                dis.setRegion_id(pullParser.getAttributeValue(null, "region_id"));
                                break;
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        regionType = pullParser.getAttributeValue(null, "region_type");
                        if (regionType == null) {
                            break;
                        }
                        String pid;
                        String cid;
                        switch (regionType) {
                            case PROVINCE://判断当前省级标签是否在闭合
                                proList.add(pro);//保存省份
                                // Keyed by the id on the end tag; the same parent-closes-first
                                // ordering is required for city and district linking below.
                                proMap.put(pullParser.getAttributeValue(null, "region_id"), pro);//保存当前省份的 id在proMap集合中作为标识
                                break;
                            case CITY://判断市
                                cid = pullParser.getAttributeValue(null, "region_id");//获取xml文件属性 region_id给cid
                                citMap.put(cid, city);//保存城市id在citMap中 cid作为标识
                                pid = pullParser.getAttributeValue(null, "parent_id");//获取xml文件属性 parent_id给pid
                                // Works only if the province with this parent_id has already
                                // closed; otherwise proMap.get yields null.
                                proMap.get(pid).getCities().add(city);//将城市保存到所属省份
                                break;
                            case DISTRICT://判断县、区
                                cid = pullParser.getAttributeValue(null, "parent_id");
                                // Districts attach to the City registered at its end tag, so the
                                // city's end tag must come first.
                                citMap.get(cid).getDistricts().add(dis);
                                break;
                        }
                        break;

                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } finally {
            close(in);
        }
        // Null if the asset could not be opened; after a parse error it holds the provinces
        // completed before the failure.
        return proList;
    }
}
