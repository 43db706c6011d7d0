// Stand-in for the ad SDK's setter of one device field, chosen by kind, for a value that may be missing.
package io.bidmachine;

import io.bidmachine.protobuf.sdk.Device;

import java.util.function.Consumer;

public final class DeviceFieldSetter implements Consumer<Object> {
    public final Device.Builder builder;
    public final int kind;

    public DeviceFieldSetter(Device.Builder builder, int kind) {
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0: builder.setIfv((String) value); break;
            case 1: builder.setTotalram((Long) value); break;
            case 2: builder.setAvailableram((Long) value); break;
            case 3: builder.setCpumodel((String) value); break;
            case 4: builder.setCpuarch((String) value); break;
            case 5: builder.setGpuvendor((String) value); break;
            case 6: builder.setGpurenderer((String) value); break;
            case 7: builder.setCharging((Boolean) value); break;
            case 8: builder.setBluetooth((Boolean) value); break;
            case 9: builder.setPowersave((Boolean) value); break;
            case 10: builder.setAirplane((Boolean) value); break;
            case 11: builder.setDnd((Boolean) value); break;
            case 12: builder.setDevicename((String) value); break;
            case 13: builder.setHeadsetname((String) value); break;
            case 14: builder.setTimezone((String) value); break;
            default: builder.setMuted((Boolean) value); break;
        }
    }
}
