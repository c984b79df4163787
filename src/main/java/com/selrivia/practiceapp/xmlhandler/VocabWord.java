package com.selrivia.practiceapp.xmlhandler;

/**
 * mVWUnit stays null until setmVWUnit is called.
 */
public class VocabWord {
	
	private VocabWordUnit mVWUnit;

	/**
	 * @return the mVWUnit
	 */
	public VocabWordUnit getmVWUnit() {
		return mVWUnit;
	}

	/**
	 * @param mVWUnit the mVWUnit to set
	 */
	public void setmVWUnit(VocabWordUnit mVWUnit) {
		this.mVWUnit = mVWUnit;
	}

}
