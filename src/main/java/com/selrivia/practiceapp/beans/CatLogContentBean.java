/*
 * Mutable holder for one content entry: string identifiers, name, data, description and package
 * code, plus an integer type, lock and completion flags and a float ir value. It has only getters
 * and setters with no checks, so any value, null included, is stored as given.
 */
package com.selrivia.practiceapp.beans;

public class CatLogContentBean extends BaseBean
{

	private String catContEdgeID;
	private String catEdgeID;
	private String name;
	private String data;
	private String desc;
	/**
	 * Numeric fields start at 0 and the flags at false. An entry that was never filled therefore
	 * reads as type 0, unlocked, not complete and ir 0, while its string fields stay null.
	 */
	private int catType = 0;
	private boolean isLock = false;
	private boolean isComp = false;
	private String packageCode;
	private float ir = 0;
	
	public float getIr() {
		return ir;
	}

	public void setIr(float ir) {
		this.ir = ir;
	}

	public String getCatEdgeID() {
		return catEdgeID;
	}

	public void setCatEdgeID(String catEdgeID) {
		this.catEdgeID = catEdgeID;
	}

	public String getCatContEdgeID() {
		return catContEdgeID;
	}

	public void setCatContEdgeID(String catContEdgeID) {
		this.catContEdgeID = catContEdgeID;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public int getCatType() {
		return catType;
	}

	public void setCatType(int catType) {
		this.catType = catType;
	}

	public boolean isLock() {
		return isLock;
	}

	public void setLock(boolean isLock) {
		this.isLock = isLock;
	}

	public boolean isComp() {
		return isComp;
	}

	public void setComp(boolean isComp) {
		this.isComp = isComp;
	}

	public String getPackageCode() {
		return packageCode;
	}

	public void setPackageCode(String packageCode) {
		this.packageCode = packageCode;
	}

}
