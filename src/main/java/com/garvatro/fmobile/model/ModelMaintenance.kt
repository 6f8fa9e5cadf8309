/*
 * Holds one maintenance record whose JSON keys Gson maps through the SerializedName annotations,
 * and lets Android pass it between components as a Parcelable. The Parcel constructor and
 * writeToParcel form a pair that must handle every field in the same order with the same encoding.
 * The CREATOR object rebuilds instances by calling that constructor.
 */
package com.garvatro.fmobile.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Only odometerLimit, odometerFactor, status and imageVehicle are mutable, and only
 * dateNoticeValor and imageVehicle may be null.
 */
data class ModelMaintenance(
    @SerializedName("id")
    val id: Long,
    @SerializedName("descricao")
    val description: String,
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("data_aviso_valor")
    val dateNoticeValor: Int?,
    @SerializedName("data_aviso_fator")
    val dateFactor: String,
    @SerializedName("manutencao_por_data")
    val maintenanceByDate: Boolean,
    @SerializedName("data_limite_timestamp")
    val dateLimit: Long,
    @SerializedName("odometro")
    val odometer: Long,
    @SerializedName("manutencao_por_odometro")
    val maintenanceOdometer: Boolean,
    @SerializedName("odometro_limite")
    var odometerLimit: Long,
    @SerializedName("odometro_aviso_fator")
    var odometerFactor: Long,
    @SerializedName("odometro_atual") // odometro atual
    val odometerVehicle: Long,
    @SerializedName("horimetro")
    val hourMeter: Int,
    @SerializedName("manutencao_por_horimetro")
    val maintenanceHourMeter: Boolean,
    @SerializedName("horimetro_limite")
    val hourMeterLimit: Long,
    @SerializedName("horimetro_aviso_fator")
    val hourMeterFactor: Long,
    @SerializedName("horimetro_atual")
    val hourMeterVehicle: Long,
    @SerializedName("status")
    var status: Int,
    @SerializedName("observacoes")
    val obs: String,
    @SerializedName("id_rastreado")
    val idVehicle: Long,
    @SerializedName("descricao_rastreado")
    val descriptionVehicle: String,
    @SerializedName("placa_rastreado")
    val boardVehicle: String,
    @SerializedName("tipo_rastreado")
    val typeVehicle: Int,
    @SerializedName("id_cliente")
    val clientId: Int,
    @SerializedName("descricao_cliente")
    val client: String,
    @SerializedName("imagem_rastreado")
    var imageVehicle: String?
) : Parcelable {
    // Reads values in exactly the order writeToParcel writes them, and each read must match that
    // write's type. The non-null strings use !!, so a null string in any of those positions makes
    // construction throw.
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readLong(),
            parcel.readLong(),
            parcel.readInt() != 0,
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()
    )

    // Adding, removing or reordering a write here needs the same change in the Parcel constructor,
    // or every later field is read from the wrong position.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(description)
        parcel.writeLong(timestamp)
        // Presence flag, followed by the value when it is set
        if (dateNoticeValor == null) {
            parcel.writeInt(0)
        } else {
            // When the value is set, the flag 1 comes before the value itself, so the reader knows
            // a second int follows.
            parcel.writeInt(1)
            parcel.writeInt(dateNoticeValor)
        }
        parcel.writeString(dateFactor)
        // Booleans are stored as 1 or 0, and the constructor turns them back with a != 0 check.
        parcel.writeInt(if (maintenanceByDate) 1 else 0)
        parcel.writeLong(dateLimit)
        parcel.writeLong(odometer)
        parcel.writeInt(if (maintenanceOdometer) 1 else 0)
        parcel.writeLong(odometerLimit)
        parcel.writeLong(odometerFactor)
        parcel.writeLong(odometerVehicle)
        // hourMeter is an Int and is written as an int, while the other meter values are written
        // as longs, so the matching read uses readInt.
        parcel.writeInt(hourMeter)
        parcel.writeInt(if (maintenanceHourMeter) 1 else 0)
        parcel.writeLong(hourMeterLimit)
        parcel.writeLong(hourMeterFactor)
        parcel.writeLong(hourMeterVehicle)
        parcel.writeInt(status)
        parcel.writeString(obs)
        parcel.writeLong(idVehicle)
        parcel.writeString(descriptionVehicle)
        parcel.writeString(boardVehicle)
        parcel.writeInt(typeVehicle)
        parcel.writeInt(clientId)
        parcel.writeString(client)
        // imageVehicle may be null here, and the constructor reads it back without !!, so null
        // comes back as null.
        parcel.writeString(imageVehicle)
    }

    // Returning 0 marks the parcel as holding no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android looks for a static field named CREATOR, so this companion object must keep that
    // name.
    companion object CREATOR : Parcelable.Creator<ModelMaintenance> {
        override fun createFromParcel(parcel: Parcel): ModelMaintenance {
            return ModelMaintenance(parcel)
        }

        override fun newArray(size: Int): Array<ModelMaintenance?> {
            // The slots in the returned array stay null until the framework fills them.
            return arrayOfNulls(size)
        }
    }
}
