/*
 * A selectable option with a display name and an id; as a CheckAble it exposes compreName through
 * getName so shared selection code can show it.
 */
package cn.fennevel.jkstore.network.domain;

import cn.fennevel.jkstore.util.inter.CheckAble;

import java.io.Serializable;

public class CompreDomain extends CheckAble implements Serializable {

    private String compreName;
    private String compreId;

    public CompreDomain(String compreName, String compreId) {
        this.compreName = compreName;
        this.compreId = compreId;
    }

    public String getCompreName() {
        return compreName;
    }

    public void setCompreName(String compreName) {
        this.compreName = compreName;
    }

    public String getCompreId() {
        return compreId;
    }

    public void setCompreId(String compreId) {
        this.compreId = compreId;
    }

    /**
     * Returns the same value as getCompreName, so setCompreName changes both.
     */
    @Override
    public String getName() {
        return compreName;
    }
}
