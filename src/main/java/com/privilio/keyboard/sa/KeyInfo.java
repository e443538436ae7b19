/*
 * Mutable bean describing one key's kind, label, mapping, geometry, images and child keys, with
 * plain getters and setters. Several fields have setters but no getters, so within this class only
 * Gson serialisation and getInputOpForDirection read them. Beyond the accessors, it looks up
 * direction ops with a -1 fallback and makes deep copies through a Gson round trip. The copy keeps
 * the live link to the JSON item the key came from.
 */
package com.privilio.keyboard.sa;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * One key of an on-screen pad layout. Layouts are stored as Gson JSON of this class; the
 * controlSets format is read by JsonConvert.
 */
public class KeyInfo {
    /** Unique among a layout's keys; views are tagged with it. */
    private String id = UUID.randomUUID().toString();
    /** View kind, e.g. "button", "joystick", "kb-round", "xbox-rock-lt". */
    private String type;
    /**
     * The three label strings are independent and may be null, since nothing here gives them
     * defaults.
     */
    private String text;
    private String labelTips;
    private String centerLabel;
    /** Op number (HMInputOpData values; XInput button bits for gamepad keys). */
    private int inputOp;
    /**
     * keyCode holds one key name and keyCodes a list of names. This class does not tie either to
     * inputOp, so changing one does not update the others.
     */
    private String keyCode;
    private List<String> keyCodes;
    private String mouseButton;
    private String mappingType;
    /** Position and size in reference units (AppSizeUtils converts to pixels). */
    private int left;
    /**
     * Same reference units as left. changePosition moves left and top but never the size.
     */
    private int top;
    private int width;
    private int height;
    /**
     * Kept apart from width and height. KeyEditDialog scales only width and height, so these keep
     * their values through a resize.
     */
    private int rawWidth;
    private int rawHeight;
    /** 0-100. */
    private int opacity;
    /**
     * A key read from JSON without scale or angle gets 0, the float default, because no
     * constructor sets them.
     */
    private float scale;
    private float angle;
    /** 0: press and release; 1: a click toggles the held state. */
    private int click;
    /**
     * Has a setter but no getter; its value leaves the object only through Gson serialisation,
     * including in copy().
     */
    private int zoom;
    /** Child keys of a container or radial menu. */
    private List<KeyInfo> containerArr;
    /**
     * 0 when absent from the JSON, as with the other numeric fields.
     */
    private float expandRadius;
    private int longPressDelay;
    /**
     * Image references are stored as strings and stay null when the layout names none.
     */
    private String backgroundImage;
    private String backgroundImagePressed;
    private String foregroundImage;
    private String zoneBackgroundImage;
    private String stickBackgroundImage;
    /**
     * This field and the four direction images have setters only, so they are read back only from
     * the serialised JSON.
     */
    private String stickBackgroundImageActive;
    private String imageUp;
    private String imageDown;
    private String imageLeft;
    private String imageRight;
    /** Direction name ("up", "down", "left", "right") to op number. */
    private Map<String, Integer> directionMappings;
    /** The controlSets item this key was parsed from; JsonConvert writes edits back to it. */
    private transient JsonObject sourceJson;

    /**
     * The only accessor for id. A new instance gets a fresh UUID, and Gson replaces it only when
     * the JSON being read carries an id, so keys loaded without one get new ids on every load.
     */
    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLabelTips() {
        return labelTips;
    }

    public void setLabelTips(String labelTips) {
        this.labelTips = labelTips;
    }

    public String getCenterLabel() {
        return centerLabel;
    }

    public void setCenterLabel(String centerLabel) {
        this.centerLabel = centerLabel;
    }

    public int getInputOp() {
        return inputOp;
    }

    public void setInputOp(int inputOp) {
        this.inputOp = inputOp;
    }

    public String getKeyCode() {
        return keyCode;
    }

    public void setKeyCode(String keyCode) {
        this.keyCode = keyCode;
    }

    public List<String> getKeyCodes() {
        return keyCodes;
    }

    public void setKeyCodes(List<String> keyCodes) {
        this.keyCodes = keyCodes;
    }

    public String getMouseButton() {
        return mouseButton;
    }

    public void setMouseButton(String mouseButton) {
        this.mouseButton = mouseButton;
    }

    public String getMappingType() {
        return mappingType;
    }

    public void setMappingType(String mappingType) {
        this.mappingType = mappingType;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getRawWidth() {
        return rawWidth;
    }

    public void setRawWidth(int rawWidth) {
        this.rawWidth = rawWidth;
    }

    public int getRawHeight() {
        return rawHeight;
    }

    public void setRawHeight(int rawHeight) {
        this.rawHeight = rawHeight;
    }

    public int getOpacity() {
        return opacity;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public int getClick() {
        return click;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    /**
     * Returns the live list, so a caller that adds or removes entries changes this key's children.
     */
    public List<KeyInfo> getContainerArr() {
        return containerArr;
    }

    public void setContainerArr(List<KeyInfo> containerArr) {
        this.containerArr = containerArr;
    }

    public float getExpandRadius() {
        return expandRadius;
    }

    public void setExpandRadius(float expandRadius) {
        this.expandRadius = expandRadius;
    }

    public int getLongPressDelay() {
        return longPressDelay;
    }

    public void setLongPressDelay(int longPressDelay) {
        this.longPressDelay = longPressDelay;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getBackgroundImagePressed() {
        return backgroundImagePressed;
    }

    public void setBackgroundImagePressed(String backgroundImagePressed) {
        this.backgroundImagePressed = backgroundImagePressed;
    }

    public String getForegroundImage() {
        return foregroundImage;
    }

    public void setForegroundImage(String foregroundImage) {
        this.foregroundImage = foregroundImage;
    }

    public String getZoneBackgroundImage() {
        return zoneBackgroundImage;
    }

    public void setZoneBackgroundImage(String zoneBackgroundImage) {
        this.zoneBackgroundImage = zoneBackgroundImage;
    }

    public String getStickBackgroundImage() {
        return stickBackgroundImage;
    }

    public void setStickBackgroundImage(String stickBackgroundImage) {
        this.stickBackgroundImage = stickBackgroundImage;
    }

    public void setStickBackgroundImageActive(String stickBackgroundImageActive) {
        this.stickBackgroundImageActive = stickBackgroundImageActive;
    }

    public void setImageUp(String imageUp) {
        this.imageUp = imageUp;
    }

    public void setImageDown(String imageDown) {
        this.imageDown = imageDown;
    }

    public void setImageLeft(String imageLeft) {
        this.imageLeft = imageLeft;
    }

    public void setImageRight(String imageRight) {
        this.imageRight = imageRight;
    }

    /**
     * Stores the caller's map itself, so later changes to that map show up in
     * getInputOpForDirection.
     */
    public void setDirectionMappings(Map<String, Integer> directionMappings) {
        this.directionMappings = directionMappings;
    }

    public JsonObject getSourceJson() {
        return sourceJson;
    }

    /**
     * sourceJson is transient, so Gson neither writes nor reads it; it survives copy() only
     * because copy sets it by hand.
     */
    public void setSourceJson(JsonObject sourceJson) {
        this.sourceJson = sourceJson;
    }

    /**
     * Takes reference units, like left and top. OnPositionChangeListener reports pixels, so its
     * values need converting before they reach here.
     */
    public void changePosition(int left, int top) {
        this.left = left;
        this.top = top;
    }

    /** The op mapped to a direction, or -1 if there is none. */
    public int getInputOpForDirection(String direction) {
        // A key with no mappings answers -1 for every direction.
        if (directionMappings == null) {
            return -1;
        }
        // Lookup is case-sensitive: with the map {"up": 22}, "up" gives 22 while "Up" finds
        // nothing and gives -1.
        Integer op = directionMappings.get(direction);
        // A missing direction gives null from the map, which becomes -1 rather than failing on
        // unboxing.
        return op != null ? op : -1;
    }

    /** A deep copy with the same id, sharing the source JSON object. */
    public KeyInfo copy() {
        // The round trip writes every non-transient field, including nested containerArr keys, and
        // reads it into a new object, so the two share no lists or maps.
        Gson gson = new Gson();
        // Gson builds the copy through the no-arg constructor, whose fresh UUID is then
        // overwritten by the serialised id.
        KeyInfo copy = gson.fromJson(gson.toJson(this), KeyInfo.class);
        // The round trip drops the transient sourceJson. Setting it here makes edits written
        // through either key reach the same JSON object.
        copy.sourceJson = sourceJson;
        return copy;
    }
}
