/*
 * Holds the practice home data: six lists of PracticeItemBean, each under its own key, plus a
 * number and a count series. The field names match the keys of the sample response above letter
 * for letter, mixed case included. Each field has a plain getter and setter, with no copying or
 * checks.
 */
package com.rentarex.sat.data.practice;

import java.util.List;

public class PracticeMainData {

    /**
     * OG : [{"time":"10分钟","score":3.5,"statOrFinish":true,"example":"content definitions fall int","type":"Reading"}]
     * kaplan : [{"time":"10分钟","score":5,"statOrFinish":true,"example":"具体化了的抽象概念的外形还不够","type":"Writing"},{"time":"10分钟","score":20.5,"statOrFinish":true,"example":"fall int one of the four","type":"Reading"}]
     * BARRON : [{"time":"10分钟","score":86.5,"statOrFinish":false,"example":"具体化了的抽象概念的外形还不够","type":"Paper"}]
     * Writing : [{"time":"10分钟","score":86.5,"statOrFinish":true,"example":"具体化了的抽象概念的外形还不够","type":"Writing"}]
     * Math : [{"time":"10分钟","score":86.5,"statOrFinish":true,"example":"具体化了的抽象概念的外形还不够","type":"Math"}]
     * Reading : [{"time":"10分钟","score":30.5,"statOrFinish":false,"example":"fall int one of the four","type":"Vocab"}]
     * number : 65
     * count : [0,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,1,-1,-1,-1,1,1,1.5,2,1,2,1]
     */

    private List<PracticeItemBean> OG;
    /**
     * Each list stays null if its key is never set. In the sample, an item's type, such as
     * Reading, Writing, Math, Paper or Vocab, need not match the list that holds it; for example,
     * the Reading list holds a Vocab item.
     */
    private List<PracticeItemBean> kaplan;
    private List<PracticeItemBean> BARRON;
    private List<PracticeItemBean> Writing;
    private List<PracticeItemBean> Math;
    private List<PracticeItemBean> Reading;
    /**
     * A primitive int, so it reads 0 until setNumber is called; the sample gives 65.
     */
    private int number;
    /**
     * Uses Float rather than Integer because the series must hold fractions such as 1.5 alongside
     * whole values and -1. The sample has 22 entries.
     */
    private List<Float> count;

    public List<PracticeItemBean> getOG() {
        return OG;
    }

    public void setOG( List<PracticeItemBean> OG ) {
        this.OG = OG;
    }

    public List<PracticeItemBean> getKaplan() {
        return kaplan;
    }

    public void setKaplan( List<PracticeItemBean> kaplan ) {
        this.kaplan = kaplan;
    }

    public List<PracticeItemBean> getBARRON() {
        return BARRON;
    }

    public void setBARRON( List<PracticeItemBean> BARRON ) {
        this.BARRON = BARRON;
    }

    public List<PracticeItemBean> getWriting() {
        return Writing;
    }

    public void setWriting( List<PracticeItemBean> Writing ) {
        this.Writing = Writing;
    }

    public List<PracticeItemBean> getMath() {
        return Math;
    }

    public void setMath( List<PracticeItemBean> Math ) {
        this.Math = Math;
    }

    public List<PracticeItemBean> getReading() {
        return Reading;
    }

    public void setReading( List<PracticeItemBean> Reading ) {
        this.Reading = Reading;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber( int number ) {
        this.number = number;
    }

    public List<Float> getCount() {
        return count;
    }

    public void setCount( List<Float> count ) {
        this.count = count;
    }

}
